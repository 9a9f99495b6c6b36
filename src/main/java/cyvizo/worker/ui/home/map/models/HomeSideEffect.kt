package cyvizo.worker.ui.home.map.models

import cyvizo.worker.ui.base.BaseBottomSheetFragment
import androidx.fragment.app.Fragment

/**
 * Sealed so handlers can match every effect exhaustively; these carry one-off payloads such as
 * fragments and errors, unlike HomeState.
 */
internal sealed class HomeSideEffect {
    data class ShowBottomSheet(val bottomSheet: BaseBottomSheetFragment) : HomeSideEffect()
    data class ShowError(val throwable: Throwable) : HomeSideEffect()
    @Deprecated("Deprecated")
    data class SetMapLocation(val location: LocationModel) : HomeSideEffect()
    data object FilteredJobRequest : HomeSideEffect()
    data class Navigation(val destination: Fragment) : HomeSideEffect()
    data class ShowDateFilterIsActiveDialog(val dateString: String) : HomeSideEffect()
}
