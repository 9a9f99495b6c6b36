/*
 * Converts a domain StatusType into the schedule screen's StatusTypeModel, one constant to the
 * constant of the same name.
 */
package cyvizo.worker.data.mappers

import cyvizo.worker.domain.models.common.StatusType
import cyvizo.worker.ui.schedule.model.StatusTypeModel

object StatusTypeMapper {

    /**
     * Null, or any StatusType constant not listed, falls to ERROR. A new StatusType therefore
     * compiles with no change here, but it shows as ERROR until a branch is added for it.
     */
    fun convert(status: StatusType?): StatusTypeModel = when (status) {
        StatusType.BOOKED -> StatusTypeModel.BOOKED
        StatusType.GOING -> StatusTypeModel.GOING
        StatusType.DOC_CHECKED -> StatusTypeModel.DOC_CHECKED
        StatusType.DELAYED -> StatusTypeModel.DELAYED
        StatusType.WAITING -> StatusTypeModel.WAITING
        StatusType.IN_PROGRESS -> StatusTypeModel.IN_PROGRESS
        StatusType.COMPLETED -> StatusTypeModel.COMPLETED
        StatusType.CONFIRMED -> StatusTypeModel.CONFIRMED
        StatusType.TOO_LATE -> StatusTypeModel.TOO_LATE
        StatusType.CANCELLED -> StatusTypeModel.CANCELLED
        StatusType.EXPIRED -> StatusTypeModel.EXPIRED
        StatusType.FAILED -> StatusTypeModel.FAILED
        StatusType.CHECKING_IN -> StatusTypeModel.CHECKING_IN
        StatusType.CHECKING_OUT -> StatusTypeModel.CHECKING_OUT
        else -> StatusTypeModel.ERROR
    }
}
