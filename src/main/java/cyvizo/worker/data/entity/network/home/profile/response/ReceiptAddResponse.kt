/*
 * Holds the receipt_status string returned after adding a receipt and passes it unchanged into
 * ReceiptAddModel.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.domain.models.profile.ReceiptAddModel
import com.google.gson.annotations.SerializedName

data class ReceiptAddResponse(
    @SerializedName("receipt_status")
    val receiptStatus: String
) {
    fun toModel(): ReceiptAddModel {
        return ReceiptAddModel(receiptStatus)
    }
}
