/*
 * Drives the success screen shown after auto-withdraw setup. At construction it fills the state
 * with a description carrying the card number and a button label chosen by flow. After that, each
 * user action becomes a one-off side effect. Back and action buttons navigate according to the
 * flow that opened the screen, while two buttons open external links through a view intent. State
 * is written only in the initial intent; every other path just posts side effects.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw

import android.content.Intent
import android.net.Uri

import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.profile.checkout.CardListFragment
import cyvizo.worker.ui.profile.checkout.StartCheckoutFragment
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawFlow
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawSuccessAction
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawSuccessSideEffect
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawSuccessState
import cyvizo.worker.ui.profile.transfer.list.TransferListFragment
import cyvizo.worker.viewmodel.base.BaseOrbitViewModel

class AutoWithdrawSuccessViewModel(
    private val flow: AutoWithdrawFlow,
    private val cardNumber: String,
) : BaseOrbitViewModel<AutoWithdrawSuccessState, AutoWithdrawSuccessSideEffect>(AutoWithdrawSuccessState()) {

    init {
        // Runs at construction, so the texts are set without any action from the screen.
        initAction()
    }

    fun uiAction(action: AutoWithdrawSuccessAction) {
        when (action) {
            is AutoWithdrawSuccessAction.BackButtonPressed -> backButtonPressed()
            is AutoWithdrawSuccessAction.ActionButtonPressed -> actionButtonPressed()
            is AutoWithdrawSuccessAction.TgButtonPressed -> tgButtonPressed()
            is AutoWithdrawSuccessAction.VkButtonPressed -> vkButtonPressed()
        }
    }

    /**
     * The two flows return to different screens: the card list flow goes back to CardListFragment,
     * the checkout flow to TransferListFragment.
     */
    private fun backButtonPressed() = intent {
        when (flow) {
            AutoWithdrawFlow.CardListFlow ->
                postSideEffect(AutoWithdrawSuccessSideEffect.NavigateBack(CardListFragment::class.java))
            AutoWithdrawFlow.CheckoutFlow ->
                postSideEffect(AutoWithdrawSuccessSideEffect.NavigateBack(TransferListFragment::class.java))
        }
    }

    /**
     * In the card list flow this matches Back; in the checkout flow it opens StartCheckoutFragment
     * as a new screen instead of popping back.
     */
    private fun actionButtonPressed() = intent {
        when (flow) {
            AutoWithdrawFlow.CardListFlow ->
                postSideEffect(AutoWithdrawSuccessSideEffect.NavigateBack(CardListFragment::class.java))
            AutoWithdrawFlow.CheckoutFlow ->
                postSideEffect(AutoWithdrawSuccessSideEffect.Navigation(StartCheckoutFragment()))
        }
    }

    private fun tgButtonPressed() = intent {
        val url = UrlProvider.telegramBotUrl
        // The intent is only built here and is started by whatever handles OpenActivity, as this
        // class holds no context to start it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        postSideEffect(AutoWithdrawSuccessSideEffect.OpenActivity(intent))
    }

    private fun vkButtonPressed() = intent {
        // Same as tgButtonPressed except for the URL taken from UrlProvider.
        val url = UrlProvider.supportVKLink
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        postSideEffect(AutoWithdrawSuccessSideEffect.OpenActivity(intent))
    }

    // Fills the description with the card number and picks the button text for the current flow.
    private fun initAction() = intent {
        reduce {
            // copy is called positionally, so the two UiText values fill the state's first two
            // constructor parameters in order.
            state.copy(
                UiText.StringResource(2131952023, cardNumber),
                UiText.StringResource(
                    when (flow) {
                        AutoWithdrawFlow.CardListFlow -> 2131951717
                        AutoWithdrawFlow.CheckoutFlow -> 2131952100
                    }
                )
            )
        }
    }
}
