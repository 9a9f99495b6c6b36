/*
 * toModel copies the message and the nullable url, unchanged, into a TransactionRejectModel.
 */
package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.domain.models.transactions.TransactionRejectModel

class RejectionDataResponse(
    val message: String,
    val url: String?,
) {

    fun toModel() = TransactionRejectModel(
        message,
        url
    )
}
