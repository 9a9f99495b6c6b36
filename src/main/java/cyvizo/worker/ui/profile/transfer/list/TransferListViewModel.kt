/*
 * Routes the auto-withdraw request from the transfer list to the right screen. It reads the stored
 * user profile. If an auto-withdraw card is already set, it goes straight to checkout. Otherwise
 * it sets the first state field to true, loads the card list and opens either the add-first-card
 * screen or the auto-withdraw picker with those cards. It then resets the field to false. Errors
 * reset the same field and surface as a snackbar side effect.
 */
package cyvizo.worker.ui.profile.transfer.list

import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.models.transactions.CardPaginationModel
import cyvizo.worker.domain.usecase.TransactionUseCase
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.profile.checkout.StartCheckoutFragment
import cyvizo.worker.ui.profile.checkout.addrequisites.AddRequisitesFragment
import cyvizo.worker.ui.profile.checkout.addrequisites.models.AddRequisitesFlow
import cyvizo.worker.ui.profile.checkout.autowithdraw.AutoWithdrawFragment
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawFlow
import cyvizo.worker.ui.profile.transfer.list.models.TransferListIntent
import cyvizo.worker.ui.profile.transfer.list.models.TransferListSideEffect
import cyvizo.worker.ui.profile.transfer.list.models.TransferListState
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class TransferListViewModel(
    private val useCase: TransactionUseCase,
    private val userDataHolder: UserDataHolder,
) : BaseOrbitCatchableViewModel<TransferListState, TransferListSideEffect>(
    initialState = TransferListState()
) {

    fun uiAction(action: TransferListIntent) = intent {
        when(action) {
            is TransferListIntent.StartAutoWithdrawFlow -> {
                val userInfo = userDataHolder.getUserProfile()
                // A null profile counts the same as a missing or empty card id, so both lead to
                // card selection.
                if (userInfo?.autoWithdrawCardId.isNullOrEmpty()) {
                    showAutoWithdrawCardScreen()
                } else {
                    postSideEffect(TransferListSideEffect.Navigation(StartCheckoutFragment()))
                }
            }
        }
    }

    private fun showAutoWithdrawCardScreen() {
        intent {
            reduce { state.copy(true) }

            // A null result or null `data` becomes an empty list, which sends the user to the
            // add-first-card branch.
            val cardPagination = useCase.getCards(
                true,
                0,
                Outcome.Success(CardPaginationModel(null, emptyList()))
            )?.data ?: emptyList()

            val targetScreen: BaseFragment = if (cardPagination.isEmpty()) {
                AddRequisitesFragment.newInstance(null, AddRequisitesFlow.AddFirstCardCheckoutFlow)
            } else {
                AutoWithdrawFragment.newInstance(
                    AutoWithdrawFlow.CheckoutFlow,
                    cardPagination
                )
            }

            // The field is reset before the navigation effect, so the next screen opens with the
            // flag already cleared.
            reduce { state.copy(false) }
            postSideEffect(TransferListSideEffect.Navigation(targetScreen))
        }
    }

    override fun handleError(throwable: Throwable) {
        intent {
            reduce { state.copy(false) }
            postSideEffect(TransferListSideEffect.SnackBar(throwable))
        }
    }
}
