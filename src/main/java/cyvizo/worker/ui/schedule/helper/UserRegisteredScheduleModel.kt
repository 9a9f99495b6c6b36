/*
 * Marker item for the user's registration date; two markers are equal when their dates match to
 * the minute.
 */
package cyvizo.worker.ui.schedule.helper

import java.util.Calendar
import java.util.Date
import cyvizo.worker.utils.extensions.isSameMinute

class UserRegisteredScheduleModel(override val date: Date): IScheduleModel {
    override fun hashCode(): Int {
        // Zeroes seconds and milliseconds in the default zone, so dates differing only in seconds
        // hash alike, in step with minute-level equality.
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserRegisteredScheduleModel

        return date.isSameMinute(other.date)
    }
}
