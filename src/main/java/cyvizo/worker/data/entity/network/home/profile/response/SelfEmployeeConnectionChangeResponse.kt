/*
 * Carries the fns_connection_status value returned after a self-employment connection change;
 * unlike the other responses here, it has no toModel conversion.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.domain.models.common.FnsConnectionStatusResponse
import com.google.gson.annotations.SerializedName

data class SelfEmployeeConnectionChangeResponse(
    @SerializedName("fns_connection_status")
    val fnsConnectionStatusResponse: FnsConnectionStatusResponse,
)
