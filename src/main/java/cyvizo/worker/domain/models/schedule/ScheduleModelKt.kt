/*
 * Makes a placeholder copy of a schedule marked fake, with id "-1" and both times moved to a given
 * date.
 */
package cyvizo.worker.domain.models.schedule

import java.util.Date
import cyvizo.worker.data.entity.network.home.common.date.TimeZonedDate

fun ScheduleModel.cloneAsFake(date: Date): ScheduleModel {
    // Start and finish both take the same date, and each keeps its own time zone.
    val model = this.copy(
        id = "-1",
        startTimeZonedDate = TimeZonedDate(date, startTimeZonedDate.timeZone),
        finishTimeZonedDate = TimeZonedDate(date, finishTimeZonedDate.timeZone)
    )
    model.isFake = true
    return model
}
