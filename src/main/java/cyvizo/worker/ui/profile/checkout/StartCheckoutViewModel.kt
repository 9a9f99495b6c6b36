/*
 * Drives a checkout screen where the user picks a saved card, enters an amount bounded by the
 * fetched balance and submits it through TransactionUseCase. StartCheckoutViewModel keeps the
 * cards, the selected id and the two balances in private fields. Each action goes through uiAction
 * into an intent block that changes those fields and then reduces a copy of CheckoutState built
 * from them. Failures reach handleError, which recognises checkout failures by the
 * CheckoutException wrapper. The last action is remembered so RepeatLastAction can replay it, and
 * initAction runs once at construction to load balance and cards.
 */
package cyvizo.worker.ui.profile.checkout

import cyvizo.worker.domain.models.transactions.CardModel
import cyvizo.worker.domain.models.transactions.CardPaginationModel
import cyvizo.worker.domain.usecase.TransactionUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.profile.checkout.addrequisites.AddRequisitesFragment
import cyvizo.worker.ui.profile.checkout.models.CardViewData
import cyvizo.worker.ui.profile.checkout.models.CardViewMapper
import cyvizo.worker.ui.profile.checkout.models.CardViewState
import cyvizo.worker.ui.profile.checkout.models.CheckoutAction
import cyvizo.worker.ui.profile.checkout.models.CheckoutSideEffect
import cyvizo.worker.ui.profile.checkout.models.CheckoutState
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class StartCheckoutViewModel(
    private val transactionUseCase: TransactionUseCase,
    private val cardViewMapper: CardViewMapper,
) : BaseOrbitCatchableViewModel<CheckoutState, CheckoutSideEffect>(CheckoutState()) {

    /**
     * Last action other than RepeatLastAction; null until the first uiAction call, in which case a
     * repeat falls back to initAction.
     */
    private var lastAction: CheckoutAction? = null

    /**
     * Cached card models from which every card list is rebuilt; also passed as oldValue to
     * getCards.
     */
    private var userCards: List<CardModel> = emptyList()

    /**
     * Null means no card is chosen, which keeps the checkout button disabled.
     */
    private var selectedCardId: String? = null
    /**
     * Set only by initAction from getBalance; until then it is 0.0, so any positive input in
     * balanceInput clamps to 0.0.
     */
    private var maxBalance: Double = 0.0
    private var currentBalance: Double = 0.0

    /**
     * Recomputed on every read. Example: card "a" selected, currentBalance 40.0, maxBalance 100.0
     * gives true. Because balanceInput clamps and initAction resets both balances together, the
     * selection is what usually decides the result.
     */
    private val isCheckoutBtnEnabled: Boolean
        get() = selectedCardId != null && currentBalance <= maxBalance

    /**
     * Clears both loading flags and recomputes the button first so the screen does not stay stuck
     * loading. A CheckoutException then also sets isCheckoutError and shows its wrapped cause. Any
     * other failure is shown as it is.
     */
    override fun handleError(throwable: Throwable) {
        intent {
            reduce {
                state.copy(
                    isCheckoutBtnEnabled = this@StartCheckoutViewModel.isCheckoutBtnEnabled,
                    isAddingLoading = false,
                    isLoading = false
                )
            }

            when (throwable) {
                is CheckoutException -> {
                    reduce { state.copy(isCheckoutError = true) }

                    postSideEffect(CheckoutSideEffect.ShowError(throwable = throwable.innerThrowable))
                }
                else -> {
                    postSideEffect(CheckoutSideEffect.ShowError(throwable = throwable))
                }
            }
        }
    }

    /**
     * Loads balance and cards as soon as the view model is created.
     */
    init {
        initAction()
    }

    /**
     * The action is recorded after it is dispatched. RepeatLastAction is never recorded, so a
     * repeat replays the original action rather than itself.
     */
    fun uiAction(action: CheckoutAction) {
        val needSaveLastAction = action !is CheckoutAction.RepeatLastAction

        when (action) {
            CheckoutAction.RepeatLastAction -> {
                repeatLastAction()
            }
            is CheckoutAction.LoadCards -> {
                loadCards(forced = action.isForced, alreadyExistsCount = action.alreadyExistsCount)
            }
            is CheckoutAction.ListItemPressed -> {
                listItemPressed(cardViewData = action.card)
            }
            is CheckoutAction.BalanceInput -> {
                balanceInput(input = action.input)
            }
            is CheckoutAction.AddNewItem -> {
                addNewItem(action.model)
            }
            is CheckoutAction.DeleteItem -> {
                deleteItem(cardId = action.cardId)
            }
            CheckoutAction.ContinueButtonPressed -> {
                continueButtonPressed()
            }
            CheckoutAction.AddNewCardButtonPressed -> {
                addNewCardButtonPressed()
            }
            CheckoutAction.BackButtonPressed -> {
                backBtnPressed()
            }
        }

        if (needSaveLastAction) {
            this.lastAction = action
        }
    }

    /**
     * Replays through uiAction. For example, after a failed ContinueButtonPressed, a repeat
     * submits the checkout again with the current card and amount.
     */
    private fun repeatLastAction() {
        val lastAction = this.lastAction

        if (lastAction != null) {
            uiAction(lastAction)
        } else {
            initAction()
        }
    }

    /**
     * Sets both balances to the fetched value, so the amount starts at the full balance. Cards are
     * fetched forced from offset 0, and a null result leaves an empty list. The selection survives
     * the reload by id. isBalanceUpdateNeeded is true so the amount field is rewritten.
     */
    private fun initAction() = intent {
        reduce { state.copy(isAddingLoading = false, isLoading = true) }

        val balance = transactionUseCase.getBalance()

        this@StartCheckoutViewModel.maxBalance = balance.balance

        this@StartCheckoutViewModel.currentBalance = this@StartCheckoutViewModel.maxBalance

        this@StartCheckoutViewModel.userCards = transactionUseCase.getCards(
            alreadyExistsCount = 0,
            forced = true,
            oldValue = Outcome.Success(data = CardPaginationModel(null, data = userCards))
        )?.data ?: emptyList()

        val cardViews = userCards.map { card ->
            cardViewMapper.toCardViewData(
                card = card,
                isSelected = card.id == selectedCardId
            )
        }

        reduce {
            state.copy(
                cards = cardViews,
                isCheckoutBtnEnabled = this@StartCheckoutViewModel.isCheckoutBtnEnabled,
                balance = this@StartCheckoutViewModel.currentBalance,
                isBalanceUpdateNeeded = true,
                // The amount can be edited once the balance it is checked against is known.
                isBalanceEnabled = true,
                isLoading = false
            )
        }
    }

    /**
     * A non-null result replaces the whole cache and rebuilds the list with the current selection.
     */
    private fun loadCards(
        forced: Boolean,
        alreadyExistsCount: Int,
    ) = intent {
        reduce { state.copy(isAddingLoading = false, isLoading = true) }

        // When the result or its data is null, the cached cards and the list stay as they were and
        // only the loading flag is cleared.
        transactionUseCase.getCards(
            alreadyExistsCount = alreadyExistsCount,
            forced = forced,
            oldValue = Outcome.Success(
                data = CardPaginationModel(null, data = userCards)
            )
        )?.data?.let { items ->
            userCards = items

            val cardViews = items.map { card ->
                cardViewMapper.toCardViewData(
                    card = card,
                    isSelected = card.id == selectedCardId
                )
            }

            reduce {
                state.copy(
                    cards = cardViews,
                    isLoading = false,
                    isCheckoutBtnEnabled = this@StartCheckoutViewModel.isCheckoutBtnEnabled
                )
            }
        } ?: reduce { state.copy(isLoading = false) }
    }

    /**
     * isBalanceUpdateNeeded is false so selecting a card does not overwrite what the user typed in
     * the amount field.
     */
    private fun listItemPressed(cardViewData: CardViewData) = intent {
        selectedCardId = cardViewData.id

        val cardViews = userCards.map { card ->
            cardViewMapper.toCardViewData(
                card = card,
                isSelected = cardViewData.id == card.id
            )
        }

        reduce {
            state.copy(
                isBalanceUpdateNeeded = false,
                cards = cardViews,
                isCheckoutBtnEnabled = this@StartCheckoutViewModel.isCheckoutBtnEnabled
            )
        }
    }

    /**
     * Equal input returns early without a reduce. With maxBalance 100.0, input 150.0 stores 100.0
     * and input -5.0 stores 0.0. In both cases isBalanceUpdateNeeded is true so the field shows
     * the clamped value. Input 40.0 is stored as typed and the field is left alone.
     */
    private fun balanceInput(input: Double) = intent {
        if (this@StartCheckoutViewModel.currentBalance == input) return@intent

        var isError = false

        // Input outside [0, maxBalance] is clamped and flagged
        this@StartCheckoutViewModel.currentBalance = when {
            input > this@StartCheckoutViewModel.maxBalance -> {
                isError = true

                this@StartCheckoutViewModel.maxBalance
            }
            input < 0 -> {
                isError = true

                0.0
            }
            else -> {
                input
            }
        }

        reduce {
            state.copy(
                balance = this@StartCheckoutViewModel.currentBalance,
                isCheckoutBtnEnabled = this@StartCheckoutViewModel.isCheckoutBtnEnabled,
                isBalanceUpdateNeeded = isError
            )
        }
    }

    /**
     * Upserts by id. A card with a known id replaces the old one in its position, and an unknown
     * card is appended. The card is then selected.
     */
    private fun addNewItem(newCard: CardModel) = intent {
        val updatedCards = userCards.map {
            if (it.id == newCard.id) newCard else it
        }

        if (!userCards.any { it.id == newCard.id }) {
            userCards = userCards.plus(newCard)
        } else {
            userCards = updatedCards
        }

        selectedCardId = newCard.id

        val cardViews = userCards.map { card ->
            cardViewMapper.toCardViewData(
                card = card,
                isSelected = card.id == selectedCardId
            )
        }

        val newCardView = cardViews.firstOrNull { it.id == selectedCardId }

        // The mapper decides whether the card can be shown as selected. If it maps the card to any
        // other state, the selection is dropped and the button stays disabled.
        if (newCardView != null && newCardView.state != CardViewState.SELECTED) {
            selectedCardId = null
        }

        reduce {
            state.copy(
                cards = cardViews,
                isAddingLoading = true,
                isCheckoutBtnEnabled = this@StartCheckoutViewModel.isCheckoutBtnEnabled
            )
        }
    }

    /**
     * The removed card is already gone from the list, so building the views before clearing the
     * selection marks nothing wrongly. Deleting the selected card disables the button.
     */
    private fun deleteItem(cardId: String) = intent {

        this@StartCheckoutViewModel.userCards = this@StartCheckoutViewModel.userCards.filter {
            it.id != cardId
        }

        val cardViews = userCards.map { card ->
            cardViewMapper.toCardViewData(
                card = card,
                isSelected = card.id == selectedCardId
            )
        }

        if (selectedCardId == cardId) {
            selectedCardId = null
        }

        reduce {
            state.copy(
                cards = cardViews,
                isAddingLoading = true,
                isCheckoutBtnEnabled = this@StartCheckoutViewModel.isCheckoutBtnEnabled
            )
        }
    }

    /**
     * Opens the screen for adding a new card.
     */
    private fun addNewCardButtonPressed() = intent {
        postSideEffect(CheckoutSideEffect.Navigation(AddRequisitesFragment.newInstance()))
    }

    /**
     * The button is disabled and loading is shown while the request runs. Vibrate is posted only
     * after checkout returns. Any exception is wrapped, and the loading cleanup for that path
     * happens in handleError.
     */
    private fun continueButtonPressed() = intent {
        reduce { state.copy(isCheckoutBtnEnabled = false, isAddingLoading = false, isLoading = true) }

        // Any failure during checkout is wrapped so handleError can tell it apart
        try {
            transactionUseCase.checkout(
                cardId = selectedCardId!!,
                amount = this@StartCheckoutViewModel.currentBalance
            )

            postSideEffect(CheckoutSideEffect.Vibrate)
        } catch (e: Exception) {
            throw CheckoutException(innerThrowable = e)
        }

        // A completed checkout still leads to the success screen if a refresh below fails.
        runCatching {
            transactionUseCase.getTransactions(
                forced = true,
                alreadyExistsCount = 0
            )

            transactionUseCase.getBalance()
        }

        // Clears loading and recomputes the button before moving to the success screen.
        reduce {
            state.copy(
                isCheckoutBtnEnabled = this@StartCheckoutViewModel.isCheckoutBtnEnabled,
                isLoading = false
            )
        }

        postSideEffect(CheckoutSideEffect.Navigation(CheckoutSuccessFragment()))
    }

    /**
     * Navigation back is left to whoever handles the side effect.
     */
    private fun backBtnPressed() = intent {
        postSideEffect(CheckoutSideEffect.NavigateBack)
    }

    /**
     * Carries the original failure. handleError unwraps it for display and uses the type to set
     * isCheckoutError.
     */
    class CheckoutException(val innerThrowable: Throwable) : Exception("CheckoutException")
}
