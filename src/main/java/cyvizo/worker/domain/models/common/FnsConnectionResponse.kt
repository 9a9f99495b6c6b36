package cyvizo.worker.domain.models.common

import v3.FragmentActionHandler

data class FnsConnectionResponse(
    @field:FragmentActionHandler(value = "fns_connection_status")
    val status: FnsConnectionStatusResponse?,
    @field:FragmentActionHandler(value = "is_self_employed")
    val isSelfEmployed: Boolean
)
