/*
 * One-off events for the home map screen, kept in a sealed class so a handler can match every case
 * exhaustively. Some carry a bottom sheet, a fragment or a date string to show.
 */
package cyvizo.worker.ui.home.map.models

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.Fragment

sealed class HomeSideEffect {
    data class ShowBottomSheet(val bottomSheet: BottomSheetDialogFragment) : HomeSideEffect()
    data class ShowError(val throwable: Throwable) : HomeSideEffect()
    @Deprecated("Deprecated")
    data class SetMapLocation(val location: LocationModel) : HomeSideEffect()
    /**
     * Holds no data, so one shared instance serves every emission.
     */
    data object FilteredJobRequest : HomeSideEffect()
    data class Navigation(val destination: Fragment) : HomeSideEffect()
    data class ShowDateFilterIsActiveDialog(val dateString: String) : HomeSideEffect()
}
