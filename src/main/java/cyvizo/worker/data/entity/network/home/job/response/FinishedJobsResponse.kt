/*
 * Maps the integer confirmed field of a reply onto the count of a FinishedJobsModel.
 */
package cyvizo.worker.data.entity.network.home.job.response

import cyvizo.worker.domain.models.job.FinishedJobsModel

data class FinishedJobsResponse(
    val confirmed: Int,
) {
    fun toModel(): FinishedJobsModel{
        return FinishedJobsModel(count = confirmed)
    }
}
