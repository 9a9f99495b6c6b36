/*
 * Gson reads the JSON "data" string into qrLink, and toModel wraps it in a QRCodeModel.
 */
package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.domain.models.common.QRCodeModel
import com.google.gson.annotations.SerializedName

data class QRCodeResponse(
    @SerializedName("data")
    val qrLink: String
) {

    fun toModel() = QRCodeModel(
        qrLink
    )

}
