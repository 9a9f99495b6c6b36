/*
 * Server error parsed by Gson, with the message taken from "message", "error" or "text", plus a
 * body; serverErrorMessage substitutes "Unknown" when no message is present.
 */
package cyvizo.worker.data.entity.network.home.common

import com.google.gson.annotations.SerializedName

data class ServerErrorResponse(
    @SerializedName(value = "message", alternate = ["error","text"])
    val error: String?,
    @SerializedName("body")
    val body: String?,
) {

    val serverErrorMessage: String
        get() = error ?: "Unknown"

    /**
     * Shows only the message, so body never appears in this text.
     */
    override fun toString(): String = "SingleServerErrorResponse(message='$serverErrorMessage')"
}
