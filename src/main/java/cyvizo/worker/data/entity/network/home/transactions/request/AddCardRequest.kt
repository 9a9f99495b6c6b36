package cyvizo.worker.data.entity.network.home.transactions.request

import v3.SerializedName

/**
 * The card number is sent under the key "card_number" and kept as text.
 */
data class AddCardRequest(
    @SerializedName("card_number")
    val cardNumber: String,
)
