/*
 * Closed set of three flows that decide how cards are rendered.
 */
package cyvizo.worker.ui.profile.checkout.models

sealed class CardViewFlow {
    data object CheckoutFlow : CardViewFlow()
    data object AutoWithdrawFlow : CardViewFlow()
    data object CardListFlow : CardViewFlow()
}
