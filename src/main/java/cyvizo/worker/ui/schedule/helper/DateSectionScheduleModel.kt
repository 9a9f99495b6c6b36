package cyvizo.worker.ui.schedule.helper

import java.util.Date
import cyvizo.worker.utils.extensions.isSameMonth

/**
 * Section header for one month of the schedule list.
 */
class DateSectionScheduleModel(override val date: Date): IScheduleModel {
    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DateSectionScheduleModel

        // Two headers are equal whenever their dates fall in the same month, whatever the day.
        return date.isSameMonth(other.date)
    }
}
