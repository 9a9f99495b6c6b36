/*
 * Sealed set of one-off actions for the schedule details screen: show a fragment or bottom sheet,
 * dial a given number or the call center, or go back.
 */
package cyvizo.worker.ui.schedule.jobcard.models

import androidx.fragment.app.Fragment
import cyvizo.worker.ui.base.BaseBottomSheetFragment

sealed class ScheduleDetailsSideEffect {
    data class Navigation(val destination: Fragment) : ScheduleDetailsSideEffect()
    data class ShowDialog(val dialog: BaseBottomSheetFragment) : ScheduleDetailsSideEffect()
    data class Call(val phone: String) : ScheduleDetailsSideEffect()
    data object CallToCallCenter : ScheduleDetailsSideEffect()
    data object NavigateBack : ScheduleDetailsSideEffect()
}
