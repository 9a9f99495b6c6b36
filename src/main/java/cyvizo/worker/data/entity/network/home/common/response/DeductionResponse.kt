package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull
import cyvizo.worker.domain.models.common.DeductionModel
import cyvizo.worker.domain.models.common.DeductionTypeModel

import v3.FragmentActionHandler

data class DeductionResponse(
    @field:FragmentActionHandler("_id") val id: String,
    @field:FragmentActionHandler("skip_jobs") val skipJobs: Int,
    val type: DeductionTypeModel?,
    val amount: Double,
    val current: Double,
    val remainder: Double?,
    val target: Double,
    val title: String,
    @field:FragmentActionHandler("createdAt") val createdDate: ServerDateFull,
) {
    /**
     * A missing type becomes ERROR. A missing remainder is worked out as target minus current, so
     * target 1000 and current 250 give 750.
     */
    fun toModel(): DeductionModel = DeductionModel(
        id = id,
        skipJobs = skipJobs,
        type = type ?: DeductionTypeModel.ERROR,
        amount = amount,
        current = current,
        remainder = remainder ?: (target - current),
        target = target,
        title = title,
        createdDate = createdDate.date
    )
}
