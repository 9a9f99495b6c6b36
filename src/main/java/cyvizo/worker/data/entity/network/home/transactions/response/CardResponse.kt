/*
 * Reads a card's id and last numbers from JSON keys mapped by Gson annotations and copies both
 * into CardModel.
 */
package cyvizo.worker.data.entity.network.home.transactions.response

import cyvizo.worker.domain.models.transactions.CardModel
import com.google.gson.annotations.SerializedName

data class CardResponse(
    @SerializedName("_id") val id: String,
    @SerializedName("card_last_numbers") val cardLastNumbers: String
) {
    fun toModel() = CardModel(id = id, cardLastNumbers = cardLastNumbers)
}
