package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.domain.models.common.SimpleOkModel
import v3.JsonFieldName

/**
 * Maps the JSON key "ok" onto status.
 */
data class SimpleOkResponse(
    @JsonFieldName("ok")
    val status: Boolean
) {

    fun toModel() = SimpleOkModel(status)

}
