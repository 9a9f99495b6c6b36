/*
 * Placeholder loading item whose date is the current time on each read.
 */
package cyvizo.worker.ui.schedule.helper

import java.util.Date

class ScheduleLoadingModel: IScheduleModel {
    override val date: Date
        get() = Date()
}
