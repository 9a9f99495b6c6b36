/*
 * Immutable checkout screen snapshot of balance, cards and flags for buttons, loading, snackbar
 * and errors; defaults give an empty, idle, disabled screen.
 */
package cyvizo.worker.ui.profile.checkout.models

data class CheckoutState(
    val balance: Double = 0.0,
    val isBalanceUpdateNeeded: Boolean = false,
    val cards: List<CardViewData> = emptyList(),
    val isCheckoutBtnEnabled: Boolean = false,
    val isShowSnackbar: Boolean = false,
    val isLoading: Boolean = false,
    val isBalanceEnabled: Boolean = false,
    val isAddingLoading: Boolean = false,
    val isCheckoutError: Boolean = false
)
