package cyvizo.worker.domain.models.common

import v3.FragmentActionHandler

/**
 * BANK_DONE and BANK_REJECTED are distinct from DONE and REJECTED. There is no fallback constant.
 */
enum class PaymentStatus {
    @FragmentActionHandler("new")
    NEW,

    @FragmentActionHandler("synced")
    SYNCED,

    @FragmentActionHandler("done")
    DONE,

    @FragmentActionHandler("rejected")
    REJECTED,

    @FragmentActionHandler("bank_processed")
    BANK_PROCESSED,

    @FragmentActionHandler("bank_done")
    BANK_DONE,

    @FragmentActionHandler("bank_rejected")
    BANK_REJECTED
}
