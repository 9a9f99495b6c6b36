/*
 * Gson response pairing a nullable FNS connection status with the self-employed flag, names placed
 * on backing fields.
 */
package cyvizo.worker.domain.models.common

import com.google.gson.annotations.SerializedName

data class FnsConnectionResponse(
    @field:SerializedName(value = "fns_connection_status")
    val status: FnsConnectionStatusResponse?,
    @field:SerializedName(value = "is_self_employed")
    val isSelfEmployed: Boolean
)
