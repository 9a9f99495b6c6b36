/*
 * Request body renaming fields for JSON: the job ID is sent as job, the cancellation reason as
 * reason, and text as is.
 */
package cyvizo.worker.data.entity.network.home.profile.request

import cyvizo.worker.domain.models.common.ReceiptCancellationReason
import com.google.gson.annotations.SerializedName

class CancelReceiptSupportRequest(
    @SerializedName("job") val jobId: String,
    @SerializedName("text") val text: String,
    @SerializedName("reason")
    val receiptCancellationReason: ReceiptCancellationReason
)
