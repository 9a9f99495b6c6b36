/*
 * Turns CardModel entries into CardViewData for one fixed flow: the flow picks the selection
 * state, hides the arrow and suppresses the auto-withdraw icon in the auto-withdraw flow.
 */
package cyvizo.worker.ui.profile.checkout.models

import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.models.transactions.CardModel

class CardViewMapper(
    private val cardViewFlow: CardViewFlow,
    private val userDataHolder: UserDataHolder
) {

    private fun getViewState(cardViewFlow: CardViewFlow, isSelected: Boolean): CardViewState {
        return when (cardViewFlow) {
            // The card list flow ignores isSelected, so cards are never highlighted there.
            CardViewFlow.CardListFlow -> getViewStateNotCheckout()
            CardViewFlow.CheckoutFlow -> getViewStateCheckoutFlow(isSelected)
            CardViewFlow.AutoWithdrawFlow -> {
                if (isSelected) CardViewState.SELECTED else CardViewState.DEFAULT
            }
        }
    }

    private fun getViewStateCheckoutFlow(isSelected: Boolean): CardViewState {
        return if (isSelected) CardViewState.SELECTED else CardViewState.DEFAULT
    }

    private fun getViewStateNotCheckout(): CardViewState {
        return CardViewState.DEFAULT
    }

    fun toCardViewData(card: CardModel, isSelected: Boolean = false): CardViewData {
        val state = getViewState(cardViewFlow, isSelected)

        return CardViewData(
            id = card.id,
            title = "Карта",
            subTitle = "* ${card.cardLastNumbers}",
            isAutoWithdrawIconVisible = if (cardViewFlow != CardViewFlow.AutoWithdrawFlow) {
                // A null profile yields null, which never equals the card id, so the icon stays
                // hidden.
                userDataHolder.getUserProfile()?.autoWithdrawCardId == card.id
            } else {
                false
            },
            isArrowVisible = cardViewFlow != CardViewFlow.AutoWithdrawFlow
        ).apply {
            // State is assigned here so its setter runs and the stroke colour matches the state.
            this.state = state
        }
    }
}
