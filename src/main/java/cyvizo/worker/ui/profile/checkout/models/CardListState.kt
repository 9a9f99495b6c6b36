/*
 * Immutable snapshot of a card list with snackbar, change and loading flags.
 */
package cyvizo.worker.ui.profile.checkout.models

data class CardListState(
    val cards: List<CardViewData> = emptyList(),
    val isShowSnackbar: Boolean = false,
    val isChanged: Boolean = false,
    val isLoading: Boolean = false
)
