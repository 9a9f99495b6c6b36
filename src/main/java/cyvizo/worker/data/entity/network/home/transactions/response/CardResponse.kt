package cyvizo.worker.data.entity.network.home.transactions.response

import cyvizo.worker.domain.models.transactions.CardModel
import v3.b_2

data class CardResponse(
    @b_2("_id") val id: String,
    @b_2("card_last_numbers") val cardLastNumbers: String
) {
    /**
     * Copies both fields one-to-one into the model, with no checks or changes.
     */
    fun toModel() = CardModel(id = id, cardLastNumbers = cardLastNumbers)
}
