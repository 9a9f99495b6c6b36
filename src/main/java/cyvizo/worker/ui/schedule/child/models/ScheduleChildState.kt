/*
 * Sealed set of screen states: loading, error, content, or a navigation request holding the
 * fragment to show.
 */
package cyvizo.worker.ui.schedule.child.models

import androidx.fragment.app.Fragment
import cyvizo.worker.ui.schedule.helper.IScheduleModel

sealed class ScheduleChildState {
    object Loading : ScheduleChildState()

    data class Error(
        val throwable: Throwable,
    ) : ScheduleChildState()

    /**
     * schedules defaults to an empty list, so Content() means a state with no items.
     */
    data class Content(
        val schedules: List<IScheduleModel> = listOf(),
    ) : ScheduleChildState()

    data class Navigation(
        val destination: Fragment,
    ) : ScheduleChildState()
}
