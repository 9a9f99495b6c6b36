/*
 * Request body holding a single id, which Gson writes under the key _id.
 */
package cyvizo.worker.data.entity.network.home.common.request

import com.google.gson.annotations.SerializedName

class SimpleIdRequest(
    @field:SerializedName("_id") val id: String
)
