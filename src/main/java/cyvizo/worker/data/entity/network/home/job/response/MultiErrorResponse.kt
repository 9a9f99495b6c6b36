/*
 * Gson reads an id together with an error message that may be null.
 */
package cyvizo.worker.data.entity.network.home.job.response

import com.google.gson.annotations.SerializedName

data class MultiErrorResponse(
    @SerializedName("id") val id: String,
    @SerializedName("error") val error: String?
)
