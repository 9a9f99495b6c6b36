/*
 * Drives the card list screen. It keeps a local list of the user's cards, maps them to view data
 * for the screen state, and emits navigation or error side effects. Every UI action enters through
 * uiAction, which dispatches to a private handler and records the action so RepeatLastAction can
 * replay it. Loading hands the held cards to the use case as the previous result and replaces them
 * with whatever comes back. Add and delete edit the held list directly and mark the state as
 * changed.
 */
package cyvizo.worker.ui.profile.checkout

import cyvizo.worker.domain.models.transactions.CardModel
import cyvizo.worker.domain.models.transactions.CardPaginationModel
import cyvizo.worker.domain.usecase.TransactionUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.profile.checkout.addrequisites.AddRequisitesFragment
import cyvizo.worker.ui.profile.checkout.addrequisites.models.AddRequisitesFlow
import cyvizo.worker.ui.profile.checkout.autowithdraw.AutoWithdrawFragment
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawFlow
import cyvizo.worker.ui.profile.checkout.models.CardListAction
import cyvizo.worker.ui.profile.checkout.models.CardListSideEffect
import cyvizo.worker.ui.profile.checkout.models.CardListState
import cyvizo.worker.ui.profile.checkout.models.CardViewData
import cyvizo.worker.ui.profile.checkout.models.CardViewMapper
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class CardListViewModel(
    private val transactionUseCase: TransactionUseCase,
    private val cardViewMapper: CardViewMapper
) : BaseOrbitCatchableViewModel<CardListState, CardListSideEffect>(CardListState()) {


    /**
     * Most recent action other than RepeatLastAction. While it is still null, a repeat falls back
     * to the initial forced load.
     */
    private var lastAction: CardListAction? = null
    /**
     * Screen data is always rebuilt from this list. Pressed items are resolved back to their
     * models by id here.
     */
    private var userCards: List<CardModel> = listOf()

    init {
        initAction()
    }

    private fun initAction() {
        // The first load is forced and reports zero cards already on screen.
        loadCards(true, 0)
    }

    override fun handleError(throwable: Throwable) {
        intent {
            // Clears both the loading and snackbar flags before the error is posted, so no spinner
            // is left running.
            reduce { state.copy(isShowSnackbar = false, isLoading = false) }
            postSideEffect(CardListSideEffect.ShowError(throwable))
        }
    }

    fun uiAction(action: CardListAction) {
        when (action) {
            is CardListAction.ListItemPressed -> listItemPressed(action.card)
            is CardListAction.LoadCards -> loadCards(action.isForced, action.alreadyExistsCount)
            is CardListAction.AddNewItem -> addNewItem(action.model)
            is CardListAction.DeleteItem -> deleteItem(action.cardId)
            is CardListAction.AddFirstCardButtonPressed -> addFirstCardButtonPressed()
            is CardListAction.AddNewCardButtonPressed -> addNewCardButtonPressed()
            is CardListAction.BackBtnPressed -> backBtnPressed()
            is CardListAction.AddAutoWithdrawCardButtonPressed -> addAutoWithdrawCardButtonPressed()
            is CardListAction.ResumeScreen -> resumeScreen()
            is CardListAction.RepeatLastAction -> repeatLastAction()
        }
        // Skipping RepeatLastAction keeps the action being replayed as the one to repeat next
        // time.
        if (action !is CardListAction.RepeatLastAction) {
            lastAction = action
        }
    }


    private fun loadCards(forced: Boolean, alreadyExistsCount: Int) = intent {
        reduce { state.copy(isShowSnackbar = false, isLoading = true) }
        // The held cards are passed to the use case as a successful earlier page with a null first
        // field.
        val oldState = Outcome.Success(CardPaginationModel(null, userCards))
        val cardPagination = transactionUseCase.getCards(forced, alreadyExistsCount, oldState)
        // A null result leaves userCards untouched and only ends loading.
        cardPagination?.let {
            userCards = it.data
            val cards = it.data.map { card -> cardViewMapper.toCardViewData(card) }
            reduce { state.copy(cards = cards, isLoading = false) }
        } ?: reduce { state.copy(isLoading = false) }
    }

    private fun listItemPressed(card: CardViewData) = intent {
        // A card missing from the held list throws inside the intent instead of navigating.
        val model = userCards.find { it.id == card.id } ?: throw Exception("Карта не найдена. Обновите экран")
        postSideEffect(
            CardListSideEffect.Navigation(
                AddRequisitesFragment.newInstance(
                    model, AddRequisitesFlow.CardListFlow
                )
            )
        )
    }

    private fun addNewItem(model: CardModel) = intent {
        var isChanged = false
        // Upsert by id. A match is replaced in place, and a new id is appended. For example, with
        // [A, B], adding B' gives [A, B'] and adding C gives [A, B, C].
        userCards = userCards.map {
            if (it.id == model.id) {
                isChanged = true; model
            } else it
        }
        if (!isChanged)
            userCards = userCards + model
        val cards = userCards.map { cardViewMapper.toCardViewData(it) }
        reduce { state.copy(cards = cards, isChanged = true) }
    }

    private fun deleteItem(modelId: String) = intent {
        // An unknown id leaves the list unchanged, yet isChanged is still set.
        userCards = userCards.filter { it.id != modelId }
        val cards = userCards.map { cardViewMapper.toCardViewData(it) }
        reduce { state.copy(cards = cards, isChanged = true) }
    }

    private fun backBtnPressed() = intent {
        postSideEffect(CardListSideEffect.NavigateBack)
    }

    private fun addNewCardButtonPressed() = intent {
        postSideEffect(
            CardListSideEffect.Navigation(
                AddRequisitesFragment.newInstance()
            )
        )
    }

    private fun addFirstCardButtonPressed() = intent {
        postSideEffect(
            CardListSideEffect.Navigation(
                AddRequisitesFragment.newInstance(
                    null, AddRequisitesFlow.AddFirstCardListFlow
                )
            )
        )
    }

    /**
     * The auto-withdraw screen receives the full held card list.
     */
    private fun addAutoWithdrawCardButtonPressed() = intent {
        postSideEffect(
            CardListSideEffect.Navigation(
                AutoWithdrawFragment.newInstance(AutoWithdrawFlow.CardListFlow, userCards)
            )
        )
    }

    private fun resumeScreen() = intent {
        // Resuming re-maps the held cards without reloading them from the use case.
        val cards = userCards.map { cardViewMapper.toCardViewData(it) }
        reduce {
            state.copy(cards = cards)
        }
    }

    private fun repeatLastAction() {
        // Replaying goes back through uiAction, so the same action is recorded again as
        // lastAction.
        lastAction?.let { uiAction(it) } ?: initAction()
    }
}
