/*
 * One-off actions the screen performs: showing a snackbar for an error, opening a fragment, going
 * back, or showing a bottom sheet. Because the class is sealed, handlers can match exhaustively.
 */
package cyvizo.worker.ui.profile.citizenship.main.models

import androidx.fragment.app.Fragment
import cyvizo.worker.ui.base.BaseBottomSheetFragment

sealed class CitizenshipSideEffect {

    data class SnackBar(
        val throwable: Throwable,
    ) : CitizenshipSideEffect()

    data class Navigation(
        val destination: Fragment
    ) : CitizenshipSideEffect()

    data object NavigateBack : CitizenshipSideEffect()

    data class ShowBottomSheet(
        val dialogFragment: BaseBottomSheetFragment
    ) : CitizenshipSideEffect()
}
