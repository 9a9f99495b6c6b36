/*
 * Sealed set of inputs the checkout screen can raise: card list changes, button presses, a typed
 * balance, loading cards and repeating the last action.
 */
package cyvizo.worker.ui.profile.checkout.models

import cyvizo.worker.domain.models.transactions.CardModel

sealed class CheckoutAction {
    data class AddNewItem(val model: CardModel) : CheckoutAction()
    data class ListItemPressed(val card: CardViewData) : CheckoutAction()
    data class DeleteItem(val cardId: String) : CheckoutAction()
    data object BackButtonPressed : CheckoutAction()
    data object AddNewCardButtonPressed : CheckoutAction()
    data object ContinueButtonPressed : CheckoutAction()
    /**
     * Pairs a force flag with a count of cards already present, so one request type covers both
     * plain and forced loads.
     */
    data class LoadCards(val isForced: Boolean, val alreadyExistsCount: Int) : CheckoutAction()
    data class BalanceInput(val input: Double) : CheckoutAction()
    data object RepeatLastAction : CheckoutAction()
}
