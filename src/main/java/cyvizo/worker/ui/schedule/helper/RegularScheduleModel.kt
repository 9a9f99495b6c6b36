/*
 * A single job row in the schedule list, pairing the job with its display date and with whether it
 * lies in the past, today or the future. Equality compares dates only to the minute, then the job
 * and the timeline type.
 */
package cyvizo.worker.ui.schedule.helper

import java.util.Date
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.utils.extensions.isSameMinute

class RegularScheduleModel(override val date: Date, val scheduleModel: ScheduleModel, val timelineType: IScheduleModel.TimelineType): IScheduleModel {

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + scheduleModel.hashCode()
        result = 31 * result + timelineType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RegularScheduleModel

        if (!date.isSameMinute(other.date)) return false
        if (scheduleModel != other.scheduleModel) return false
        if (timelineType != other.timelineType) return false

        return true
    }


}
