/*
 * Events the auto-withdraw screen sends to its handler; data objects are bare signals, and data
 * classes carry the values an event needs.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw.models

import cyvizo.worker.ui.profile.checkout.models.CardViewData

sealed class AutoWithdrawAction {

    data class LoadCards(
        val isForced: Boolean,
        val alreadyExistsCount: Int
    ) : AutoWithdrawAction()

    data object RepeatLastAction : AutoWithdrawAction()
    data object ContinueButtonPressed : AutoWithdrawAction()
    /**
     * Carries the tapped card, so the handler knows which list item was chosen.
     */
    data class ListItemPressed(val card: CardViewData) : AutoWithdrawAction()

    data object BackButtonPressed : AutoWithdrawAction()
}
