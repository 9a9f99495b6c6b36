/*
 * Holds a job id, its status and an operator-approval flag, each of which may be null.
 */
package cyvizo.worker.domain.models.job

import cyvizo.worker.ui.schedule.model.StatusTypeModel

data class TakeJobModel(
    val id: String?,
    val status: StatusTypeModel?,
    val isOperatorApprovalRequired: Boolean?
)
