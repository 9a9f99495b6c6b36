/*
 * Lists the states a receipt can be in, as plain constants with no serialized names.
 */
package cyvizo.worker.domain.models.common

enum class ReceiptStatus {
    NEED_ACT,
    CORRECT,
    BANK_PROCESSED,
    BANK_RECEIPT,
    NOT_NEEDED,
    ERROR
}
