/*
 * One-off events for the card list screen: open a fragment instance, go back, or report an error.
 */
package cyvizo.worker.ui.profile.checkout.models

import androidx.fragment.app.Fragment

sealed class CardListSideEffect {
    data class Navigation(
        val destination: Fragment,
    ) : CardListSideEffect()

    data object NavigateBack : CardListSideEffect()

    /**
     * Keeps the Throwable itself rather than a message string.
     */
    data class ShowError(val throwable: Throwable) : CardListSideEffect()
}
