package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.domain.models.profile.ReceiptAddModel
import v3.b_2

data class ReceiptAddResponse(
    @b_2("receipt_status")
    val receiptStatus: String
) {
    /**
     * Passes receiptStatus through unchanged, with no check of its value.
     */
    fun toModel(): ReceiptAddModel {
        return ReceiptAddModel(receiptStatus)
    }
}
