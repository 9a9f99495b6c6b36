package cyvizo.worker.data.entity.network.home.profile.request

import cyvizo.worker.domain.models.common.ReceiptCancellationReason
import v3.FragmentActionHandler

class CancelReceiptSupportRequest(
    @FragmentActionHandler("job") val jobId: String,
    @FragmentActionHandler("text") val text: String,
    @FragmentActionHandler("reason")
    val receiptCancellationReason: ReceiptCancellationReason
)
