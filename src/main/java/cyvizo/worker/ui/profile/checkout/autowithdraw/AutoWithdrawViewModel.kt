/*
 * Drives the auto-withdraw card picker: it keeps the user's cards, maps them to view data for the
 * list, tracks at most one selected card, and on continue saves that card as the auto-withdraw
 * target, reloads the stored profile and navigates on. UI events enter through uiAction, which
 * dispatches to private intent blocks that reduce AutoWithdrawState and post side effects.
 * handleError clears loading and posts ShowError. The last non-repeat action is remembered so
 * RepeatLastAction can replay it.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw

import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.models.transactions.CardModel
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.domain.usecase.TransactionUseCase
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.profile.checkout.StartCheckoutFragment
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawAction
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawFlow
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawSideEffect
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawState
import cyvizo.worker.ui.profile.checkout.models.CardViewData
import cyvizo.worker.ui.profile.checkout.models.CardViewMapper
import cyvizo.worker.ui.profile.checkout.models.CardViewState
import cyvizo.worker.domain.models.transactions.CardPaginationModel
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class AutoWithdrawViewModel(
    private val transactionUseCase: TransactionUseCase,
    private val profileRepository: IUserProfileRepository,
    private val cardViewMapper: CardViewMapper,
    private val userDataHolder: UserDataHolder,
    private val flow: AutoWithdrawFlow,
    cardList: List<CardModel>
): BaseOrbitCatchableViewModel<AutoWithdrawState, AutoWithdrawSideEffect>(
    initialState = AutoWithdrawState()
) {

    private var lastAction: AutoWithdrawAction? = null

    private var userCards: List<CardModel> = cardList
    /**
     * Null means nothing is selected; the continue button is enabled only while this is non-blank.
     */
    private var selectedCardId: String? = null

    init {
        initAction()
    }

    fun uiAction(action: AutoWithdrawAction) {
        when (action) {
            is AutoWithdrawAction.LoadCards -> loadCards(
                isForced = action.isForced,
                alreadyExistsCount = action.alreadyExistsCount
            )
            is AutoWithdrawAction.RepeatLastAction -> repeatLastAction()
            is AutoWithdrawAction.ListItemPressed -> listItemPressed(action.card)
            is AutoWithdrawAction.BackButtonPressed -> backBtnPressed()
            is AutoWithdrawAction.ContinueButtonPressed -> continueBtnPressed()
        }

        // RepeatLastAction is never stored, so lastAction always points to a concrete action and
        // replaying it cannot loop back into itself.
        if (action !is AutoWithdrawAction.RepeatLastAction) {
            lastAction = action
        }
    }

    override fun handleError(throwable: Throwable) {
        intent {
            reduce {
                state.copy(
                    isLoading = false
                )
            }
            postSideEffect(
                AutoWithdrawSideEffect.ShowError(throwable)
            )
        }
    }

    private fun backBtnPressed() = intent {
        postSideEffect(AutoWithdrawSideEffect.NavigateBack)
    }

    private fun continueBtnPressed() = intent {

        // Throws before loading is shown, so a missing selection leaves the state untouched.
        val card = userCards.firstOrNull { it.id == selectedCardId }
            ?: throw Exception("Карта для автовывода не выбрана")

        reduce {
            state.copy(
                isLoading = true
            )
        }

        // The profile is fetched only after the selection is saved, so the holder receives a
        // profile that already reflects the new card.
        transactionUseCase.selectAutoWithdrawCard(card.id)

        val profileModel = profileRepository.getProfile()
        userDataHolder.setUserProfile(profileModel)

        val cardViewData = cardViewMapper.toCardViewData(card)

        // CardListFlow shows a success dialog with the card's subtitle; CheckoutFlow returns to
        // the checkout start screen.
        val fragment: BaseDialogFragment = when (flow) {
            AutoWithdrawFlow.CardListFlow -> {
                AutoWithdrawSuccessFragment.newInstance(cardViewData.subTitle)
            }
            AutoWithdrawFlow.CheckoutFlow -> {
                StartCheckoutFragment()
            }
        }

        postSideEffect(
            AutoWithdrawSideEffect.Navigation(fragment)
        )


        reduce {
            state.copy(
                isLoading = false
            )
        }
    }

    private fun initAction() = intent {

        val cardDataList = userCards.map { card ->
            cardViewMapper.toCardViewData(card)
        }

        reduce {
            state.copy(
                cards = cardDataList
            )
        }
    }

    private fun listItemPressed(card: CardViewData) = intent {

        val listToShow = userCards.map { item ->

            val bool = card.id == item.id && (card.state == CardViewState.DEFAULT)

            // selectedCardId changes only when the pressed id matches a known card.
            if (card.id == item.id) {
                selectedCardId = if (bool) { item.id } else { null }
            }

            cardViewMapper.toCardViewData(item, bool)
        }

        reduce {
            state.copy(
                cards = listToShow,
                isContinueBtnEnabled = !selectedCardId.isNullOrBlank()
            )
        }
    }

    private fun loadCards(isForced: Boolean, alreadyExistsCount: Int) = intent {

        reduce {
            state.copy(
                isLoading = true
            )
        }

        // The current cards are passed in as the previous page, together with the count already
        // loaded and the forced flag.
        val result = transactionUseCase.getCards(
            forced = isForced,
            alreadyExistsCount = alreadyExistsCount,
            oldValue = Outcome.Success(CardPaginationModel(null, userCards))
        )

        result?.let { cardPagination ->
            userCards = cardPagination.data
            val listToShow = cardPagination.data.map {  cardViewMapper.toCardViewData(it) }

            reduce {
                state.copy(
                    cards = listToShow,
                    isLoading = false
                )
            }
        }

        // A null result keeps the existing cards and only hides the loader.
        if (result == null) {
            reduce {
                state.copy(
                    isLoading = false
                )
            }
        }
    }

    private fun repeatLastAction() {
        // With no earlier action, the list is rebuilt from userCards as on first start.
        lastAction?.let { uiAction(it) } ?: initAction()
    }

}
