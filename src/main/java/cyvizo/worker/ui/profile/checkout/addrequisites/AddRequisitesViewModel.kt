/*
 * Drives a screen that adds a payout card or deletes the card it was opened with, using Orbit
 * intents that reduce AddRequisitesState and post side effects for the fragment to run. On
 * creation, initAction picks the screen mode from the passed card. Typed input reaching uiAction
 * updates the cached number and mask flag that gate the save button. Saving adds the card through
 * TransactionUseCase; in the two first-card flows it also selects the card for auto-withdraw and
 * reloads the held profile, then returns a fragment result and navigates. Deleting removes the
 * card, reloads the profile and navigates back, and handleError clears loading and shows either a
 * server message or a generic toast.
 */
package cyvizo.worker.ui.profile.checkout.addrequisites

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.core.exception.HttpServerRequestException
import cyvizo.worker.domain.models.transactions.CardModel
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.domain.usecase.TransactionUseCase
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.profile.checkout.addrequisites.models.AddRequisitesAction
import cyvizo.worker.ui.profile.checkout.addrequisites.models.AddRequisitesFlow
import cyvizo.worker.ui.profile.checkout.addrequisites.models.AddRequisitesScreenMode
import cyvizo.worker.ui.profile.checkout.addrequisites.models.AddRequisitesSideEffect
import cyvizo.worker.ui.profile.checkout.addrequisites.models.AddRequisitesState
import cyvizo.worker.ui.profile.checkout.autowithdraw.AutoWithdrawSuccessFragment
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawFlow
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class AddRequisitesViewModel(
    private val flow: AddRequisitesFlow,
    initCardModel: CardModel?,
    private val transactionUseCase: TransactionUseCase,
    private val profileRepository: IUserProfileRepository,
    private val userDataHolder: UserDataHolder
) : BaseOrbitCatchableViewModel<AddRequisitesState, AddRequisitesSideEffect>(
    initialState = AddRequisitesState()
) {

    /**
     * Latest input from cardNumberChanged, kept between intents because saveButtonPressed sends it
     * to addCard exactly as typed.
     */
    private var cardNumber: String = ""
    private var isCardMaskField: Boolean = false

    private val _viewStateLiveData: MutableLiveData<AddRequisitesState> = MutableLiveData()
    val viewStateEmitter: LiveData<AddRequisitesState> = _viewStateLiveData

    /**
     * The card the screen was opened with, or null when adding a new one; deleteButtonPressed uses
     * its id.
     */
    private var cardModel: CardModel? = initCardModel

    init {
        initAction()
    }

    fun uiAction(action: AddRequisitesAction) {
        when (action) {
            is AddRequisitesAction.CardNumberChanged -> cardNumberChanged(action.newCardNumber, action.isMaskFilled)
            is AddRequisitesAction.SaveButtonPressed -> saveButtonPressed()
            is AddRequisitesAction.DeleteButtonPressed -> deleteButtonPressed()
        }
    }

    private fun cardNumberChanged(newCardNumber: String, isMaskFilled: Boolean): Job = intent {
        isCardMaskField = isMaskFilled
        cardNumber = newCardNumber
        // The button is enabled only when no existing card has last numbers and the mask is
        // filled, so editing a card with last numbers "1234" keeps it disabled even after a full
        // number is typed.
        val isCardMaskFilled = cardModel?.cardLastNumbers == null && isCardMaskField
        reduce {
            state.copy(
                isButtonEnabled = isCardMaskFilled
            )
        }
    }

    private fun initAction(): Job = intent {
        // Non-empty last numbers give edit mode showing them. A card with null or empty last
        // numbers gets a toast and keeps the default mode. No card at all gives OnlyCard.
        if (cardModel != null && cardModel?.cardLastNumbers?.isNotEmpty() == true) {
            reduce {
                state.copy(
                    screenMode = AddRequisitesScreenMode.EditRequisites(cardModel!!.cardLastNumbers!!)
                )
            }
        } else if (cardModel != null) {
            postSideEffect(AddRequisitesSideEffect.ShowToast(
                UiText.StringResource(R.string.common_something_wrong))
            )
        } else {
            reduce {
                state.copy(
                    screenMode = AddRequisitesScreenMode.OnlyCard
                )
            }
        }
    }

    private fun saveButtonPressed(): Job = intent {
        // Loading is set before the network calls; handleError also sets it back to false.
        reduce { state.copy(isButtonLoading = true) }
        val addedCard = transactionUseCase.addCard(cardNumber)

        // Only the first-card flows make the new card the auto-withdraw card, and they reload the
        // profile afterwards so userDataHolder holds that selection.
        when (flow) {
            AddRequisitesFlow.AddFirstCardListFlow, AddRequisitesFlow.AddFirstCardCheckoutFlow -> {
                transactionUseCase.selectAutoWithdrawCard(addedCard.id)
                userDataHolder.setUserProfile(profileRepository.getProfile())
            }
            else -> Unit
        }

        // The result goes out before navigation, so the caller gets the added card under the add
        // key.
        postSideEffect(AddRequisitesSideEffect.SetFragmentResult(
            "ADD_REQUISITES_FRAGMENT_RESULT_KEY",
            bundleOf("FRAGMENT_RESULT_ADD_KEY" to addedCard)))
        reduce { state.copy(isButtonLoading = false) }
        // Last numbers "4821" become "* 4821", the text shown on the success screen.
        val formatedCard = "* ${addedCard.cardLastNumbers}"
        // This when covers all three flows, and each maps to exactly one navigation effect.
        postSideEffect(
            when (flow) {
                AddRequisitesFlow.CardListFlow -> AddRequisitesSideEffect.NavigateBack
                AddRequisitesFlow.AddFirstCardListFlow -> {
                    AddRequisitesSideEffect.Navigation(AutoWithdrawSuccessFragment.newInstance(formatedCard, AutoWithdrawFlow.CardListFlow))
                }
                AddRequisitesFlow.AddFirstCardCheckoutFlow -> {
                    AddRequisitesSideEffect.Navigation(AutoWithdrawSuccessFragment.newInstance(formatedCard, AutoWithdrawFlow.CheckoutFlow))
                }
            }
        )
    }

    private fun deleteButtonPressed(): Job = intent {
        // Nothing happens, not even loading, when there is no card or the card has no id.
        if (cardModel == null) return@intent
        val deletedId = cardModel?.id ?: return@intent
        reduce { state.copy(isButtonLoading = true) }
        transactionUseCase.deleteRequisites(deletedId)
        // The profile is reloaded after deletion so the held profile matches the server.
        userDataHolder.setUserProfile(profileRepository.getProfile())
        postSideEffect(AddRequisitesSideEffect.SetFragmentResult("ADD_REQUISITES_FRAGMENT_RESULT_KEY", bundleOf("FRAGMENT_RESULT_DELETE_KEY" to deletedId)))
        reduce { state.copy(isButtonLoading = false) }
        postSideEffect(AddRequisitesSideEffect.NavigateBack)
    }

    override fun handleError(throwable: Throwable) {
        intent {
            reduce { state.copy(isButtonLoading = false) }
            // A dialog with the server's message appears only when the exception carries an error
            // body; every other failure gets the generic toast.
            if (throwable is HttpServerRequestException && throwable.error != null) {
                postSideEffect(
                    AddRequisitesSideEffect.ShowDialog(
                        title = UiText.StringResource(R.string.common_unfortunately),
                        message = UiText.DynamicString(throwable.error.serverErrorMessage),
                        positiveButtonText = UiText.StringResource(R.string.common_ok)
                    )
                )
            } else {
                postSideEffect(AddRequisitesSideEffect.ShowToast(UiText.StringResource(R.string.common_something_wrong)))
            }
        }
    }
}
