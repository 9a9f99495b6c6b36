/*
 * Request body wrapping one receipt string under the JSON key receipt.
 */
package cyvizo.worker.data.entity.network.home.profile.request

class AddReceiptRequest(
    val receipt: String
)
