/*
 * Gson reads the JSON "ok" boolean into status, and toModel wraps it in a SimpleOkModel.
 */
package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.domain.models.common.SimpleOkModel
import com.google.gson.annotations.SerializedName

data class SimpleOkResponse(
    @SerializedName("ok")
    val status: Boolean
) {

    fun toModel() = SimpleOkModel(status)

}
