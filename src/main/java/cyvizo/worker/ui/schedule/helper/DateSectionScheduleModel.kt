/*
 * Month header item in the schedule list: any two headers whose dates fall in the same month are
 * equal, so a header marks a month rather than a moment.
 */
package cyvizo.worker.ui.schedule.helper

import java.util.Date
import cyvizo.worker.utils.extensions.MONTH_IN_YEAR
import cyvizo.worker.utils.extensions.isSameMonth
import cyvizo.worker.utils.extensions.monthNumber
import cyvizo.worker.utils.extensions.yearNumber

class DateSectionScheduleModel(override val date: Date): IScheduleModel {
    override fun hashCode(): Int {
        // Same zone as isSameMonth, so equal headers always hash alike.
        return date.yearNumber * MONTH_IN_YEAR + date.monthNumber
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DateSectionScheduleModel

        return date.isSameMonth(other.date)
    }
}
