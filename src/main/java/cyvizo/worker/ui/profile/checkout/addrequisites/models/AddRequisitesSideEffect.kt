/*
 * One-off actions for the add-requisites screen: navigating to a fragment, posting a result bundle
 * under a request key, closing, going back, and showing toasts or dialogs.
 */
package cyvizo.worker.ui.profile.checkout.addrequisites.models

import android.os.Bundle
import androidx.fragment.app.Fragment
import cyvizo.worker.ui.common.models.UiText

/**
 * Sealed, so a when over these effects can be exhaustive without an else branch.
 */
sealed class AddRequisitesSideEffect {

    data class Navigation(val destination: Fragment) : AddRequisitesSideEffect()

    data class SetFragmentResult(val requestKey: String, val result: Bundle) : AddRequisitesSideEffect()

    data object CloseDialog : AddRequisitesSideEffect()

    data object NavigateBack : AddRequisitesSideEffect()

    data class ShowToast(val text: UiText) : AddRequisitesSideEffect()

    data class ShowDialog(
        val title: UiText,
        val message: UiText,
        val positiveButtonText: UiText?
    ) : AddRequisitesSideEffect()

}
