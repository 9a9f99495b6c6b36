/*
 * Lists the reasons for cancelling a receipt, each tied to a display string resource.
 */
package cyvizo.worker.domain.models.common

import androidx.annotation.StringRes
import cyvizo.worker.R
import com.google.gson.annotations.SerializedName

enum class ReceiptCancellationReason(@StringRes val resourceString: Int) {
    /**
     * Gson reads and writes these names instead of the constant names.
     */
    @SerializedName("receipt_refund")
    REFUND(R.string.receipt_refund),
    @SerializedName("receipt_invalid")
    INVALID(R.string.receipt_invalid);
}
