/*
 * Holds a job id with optional missing documents, a status and an approval flag, and toModel
 * builds a TakeJobModel from the id, the status and the flag.
 */
package cyvizo.worker.data.entity.network.home.job.response

import cyvizo.worker.data.mappers.StatusTypeMapper
import cyvizo.worker.domain.models.common.StatusType
import cyvizo.worker.domain.models.job.TakeJobModel

data class TakeJobResponse(
    val id: String,
    val missingDocs: List<String>?,
    val status: StatusType?,
    val isOperatorApprovalRequired: Boolean?
) {
    fun toModel(): TakeJobModel {
        return TakeJobModel(
            id = id,
            status = StatusTypeMapper.convert(status),
            isOperatorApprovalRequired = isOperatorApprovalRequired
        )
    }
}
