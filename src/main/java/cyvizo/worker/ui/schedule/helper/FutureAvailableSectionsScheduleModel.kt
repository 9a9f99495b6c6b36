/*
 * A run of free days between future jobs; two ranges are equal when both bounds match to the
 * minute, and the mutable expanded flag stays outside equality.
 */
package cyvizo.worker.ui.schedule.helper

import java.util.Date
import cyvizo.worker.utils.extensions.dayOfDate
import cyvizo.worker.utils.extensions.isSameMinute
import cyvizo.worker.utils.extensions.plusOneDay

class FutureAvailableSectionsScheduleModel(override val date: Date, val endDate: Date): IScheduleModel {

    override fun hashCode(): Int {
        return 31 * date.hashCode() + endDate.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FutureAvailableSectionsScheduleModel

        if (!date.isSameMinute(other.date))
            return false

        return endDate.isSameMinute(other.endDate)
    }

    /**
     * Lists each day from date onward, one more than the dayOfDate difference: a difference of 2
     * gives date, date plus one day and date plus two days, and an end before the start gives an
     * empty list.
     */
    val dateRangeBetween: List<Date>
        get() = (endDate.dayOfDate() - date.dayOfDate()).run {
            mutableListOf<Date>().apply {
                var vDate = date
                repeat(this@run + 1) {
                    add(vDate)
                    vDate = vDate.plusOneDay()
                }
            }.toList()
        }

    var isExpanded: Boolean = false


}
