/*
 * One-shot outputs of the screen: an error to show, a Fragment to navigate to, or going back.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw.models

import androidx.fragment.app.Fragment

sealed class AutoWithdrawSideEffect {

    data class ShowError(val throwable: Throwable) : AutoWithdrawSideEffect()
    data class Navigation(val destination: Fragment) : AutoWithdrawSideEffect()
    data object NavigateBack : AutoWithdrawSideEffect()
}
