package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.domain.models.common.QRCodeModel
import v3.JsonFieldName

/**
 * The link arrives under the JSON key "data" and is passed to QRCodeModel unchanged.
 */
data class QRCodeResponse(
    @JsonFieldName("data")
    val qrLink: String
) {

    fun toModel() = QRCodeModel(
        qrLink
    )

}
