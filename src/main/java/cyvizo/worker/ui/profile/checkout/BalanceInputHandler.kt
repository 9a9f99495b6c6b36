package cyvizo.worker.ui.profile.checkout

import kotlin.jvm.internal.Ref
import cyvizo.worker.ui.profile.checkout.models.CheckoutState
import org.orbitmvi.orbit.syntax.simple.IntentContext

/**
 * The state step of StartCheckoutViewModel.balanceInput, as CheckoutCallback (kind 0) runs it: the
 * amount the view model settled on after clamping to [0, balance], whether checkout may go on, and
 * whether the typed amount had to be clamped.
 */
object BalanceInputHandler {

    @JvmStatic
    fun applyBalance(
        viewModel: StartCheckoutViewModel,
        isError: Ref.BooleanRef,
        context: IntentContext<CheckoutState>
    ): CheckoutState = context.state.copy(
        currentBalance = viewModel.currentBalance,
        isBtnCheckoutEnabled = viewModel.isCheckoutBtnEnabled,
        isCardBalanceError = isError.element
    )
}
