/*
 * Holds a single receipt status string for the result of adding a receipt.
 */
package cyvizo.worker.domain.models.profile

data class ReceiptAddModel(
    val receiptStatus: String
)
