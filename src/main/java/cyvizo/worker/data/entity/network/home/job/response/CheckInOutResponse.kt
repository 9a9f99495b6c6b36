/*
 * Carries one status string and copies it unchanged into a CheckInOutModel.
 */
package cyvizo.worker.data.entity.network.home.job.response

import cyvizo.worker.domain.models.job.CheckInOutModel

data class CheckInOutResponse(
    val status: String,
) {
    fun toModel(): CheckInOutModel {
        return CheckInOutModel(status)
    }
}
