/*
 * FNS connection states as Gson reads them: on, off or pending.
 */
package cyvizo.worker.domain.models.common

import com.google.gson.annotations.SerializedName

enum class FnsConnectionStatusResponse {
    @SerializedName("on")
    ON,

    @SerializedName("off")
    OFF,

    @SerializedName("pending")
    PENDING
}
