/*
 * Actions for the card list screen: user button and item presses, load, add and delete requests,
 * screen resume, and a repeat of the previous action.
 */
package cyvizo.worker.ui.profile.checkout.models

import cyvizo.worker.domain.models.transactions.CardModel

sealed class CardListAction {
    /**
     * Carries whether the load is forced and how many cards already exist.
     */
    data class LoadCards(val isForced: Boolean, val alreadyExistsCount: Int) : CardListAction()

    data class ListItemPressed(val card: CardViewData) : CardListAction()

    data class DeleteItem(val cardId: String) : CardListAction()

    /**
     * Takes the domain CardModel, unlike ListItemPressed, which carries the screen-side
     * CardViewData.
     */
    data class AddNewItem(val model: CardModel) : CardListAction()

    data object AddFirstCardButtonPressed : CardListAction()

    data object AddNewCardButtonPressed : CardListAction()

    data object AddAutoWithdrawCardButtonPressed : CardListAction()

    data object BackBtnPressed : CardListAction()

    data object ResumeScreen: CardListAction()

    data object RepeatLastAction: CardListAction()
}
