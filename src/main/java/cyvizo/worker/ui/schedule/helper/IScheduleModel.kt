/*
 * Common contract of every schedule list item: each exposes a date.
 */
package cyvizo.worker.ui.schedule.helper

import java.util.Date

interface IScheduleModel {

    enum class TimelineType {
        IN_PAST,
        IN_FUTURE,
        TODAY
    }

    val date: Date
}
