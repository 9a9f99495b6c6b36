/*
 * Request body with one card number, which Gson writes under the card_number key.
 */
package cyvizo.worker.data.entity.network.home.transactions.request

import com.google.gson.annotations.SerializedName

data class AddCardRequest(
    @SerializedName("card_number")
    val cardNumber: String,
)
