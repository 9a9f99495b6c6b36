/*
 * Parses a deduction, reading id, skip count and creation date from the _id, skip_jobs and
 * createdAt keys, and converts it to a DeductionModel.
 */
package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull
import cyvizo.worker.domain.models.common.DeductionModel
import cyvizo.worker.domain.models.common.DeductionTypeModel

import com.google.gson.annotations.SerializedName

data class DeductionResponse(
    @field:SerializedName("_id") val id: String,
    @field:SerializedName("skip_jobs") val skipJobs: Int,
    val type: DeductionTypeModel?,
    val amount: Double,
    val current: Double,
    val remainder: Double?,
    val target: Double,
    val title: String,
    @field:SerializedName("createdAt") val createdDate: ServerDateFull,
) {
    /**
     * A null type becomes DeductionTypeModel.ERROR, and a null remainder is computed as target
     * minus current, so target 100 and current 40 give 60; the date is unwrapped from
     * ServerDateFull.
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
