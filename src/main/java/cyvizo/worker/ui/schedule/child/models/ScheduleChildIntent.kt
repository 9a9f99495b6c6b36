/*
 * Sealed set of actions the schedule child screen can send; a when over it must cover every
 * subclass, and each carries only its own payload.
 */
package cyvizo.worker.ui.schedule.child.models

import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.schedule.child.ScheduleChildFragment
import java.util.Date

sealed class ScheduleChildIntent {
    data class SelectScheduleChildType(val type: ScheduleChildFragment.ScheduleChildType) :
        ScheduleChildIntent()

    data class LoadData(val isForced: Boolean) : ScheduleChildIntent()
    /**
     * These payload-free singletons compare equal, so two refreshes can't be told apart.
     */
    data object RefreshData : ScheduleChildIntent()

    data class RegularItemPressed(val schedule: ScheduleModel) : ScheduleChildIntent()
    data class FreeDateItemPressed(val date: Date) : ScheduleChildIntent()
    data object BannerItemPressed : ScheduleChildIntent()
}
