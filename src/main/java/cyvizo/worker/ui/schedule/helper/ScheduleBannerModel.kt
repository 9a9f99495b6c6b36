/*
 * Banner item holding a view state; its date is the current time on every read.
 */
package cyvizo.worker.ui.schedule.helper

import java.util.Date
import cyvizo.worker.ui.view.schedule.ViewScheduleBanner

class ScheduleBannerModel(val state: ViewScheduleBanner.State): IScheduleModel {
    override val date: Date
        get() = Date()

}
