package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.domain.models.common.FnsConnectionStatusResponse
import v3.b_2

/**
 * Has no toModel; it holds the domain status type directly.
 */
data class SelfEmployeeConnectionChangeResponse(
    @b_2("fns_connection_status")
    val fnsConnectionStatusResponse: FnsConnectionStatusResponse,
)
