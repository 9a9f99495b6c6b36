package cyvizo.worker.domain.models.common

import androidx.annotation.StringRes
import cyvizo.worker.R
import v3.FragmentActionHandler

/**
 * Each reason pairs its handler key with the string resource shown to the user.
 */
enum class ReceiptCancellationReason(@StringRes val resourceString: Int) {
    @FragmentActionHandler("receipt_refund")
    REFUND(R.string.receipt_refund),
    @FragmentActionHandler("receipt_invalid")
    INVALID(R.string.receipt_invalid);
}
