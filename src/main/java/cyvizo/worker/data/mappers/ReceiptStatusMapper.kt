/*
 * Parses a raw receipt status string into ReceiptStatus.
 */
package cyvizo.worker.data.mappers

import cyvizo.worker.domain.models.common.ReceiptStatus

object ReceiptStatusMapper {

    /**
     * Unknown strings return null rather than a default, so callers must handle null;
     * "need_receipt" maps to ERROR, not to a like-named constant.
     */
    fun convert(status: String): ReceiptStatus? =
        when (status) {
            "not_needed" -> ReceiptStatus.NOT_NEEDED
            "need_receipt" -> ReceiptStatus.ERROR
            "bank_receipt" -> ReceiptStatus.BANK_RECEIPT
            "bank_processed" -> ReceiptStatus.BANK_PROCESSED
            "correct" -> ReceiptStatus.CORRECT
            "need_act" -> ReceiptStatus.NEED_ACT
            else -> null
        }
}
