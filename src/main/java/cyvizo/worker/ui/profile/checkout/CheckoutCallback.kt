/*
 * Wraps two unrelated calls in one Function1 chosen by kind: 0 hands the view model, a BooleanRef
 * and the Orbit IntentContext to BalanceInputHandler.applyBalance.
 */
package cyvizo.worker.ui.profile.checkout

import android.view.View
import kotlin.jvm.internal.Ref
import cyvizo.worker.ui.profile.checkout.models.CardViewData
import org.orbitmvi.orbit.syntax.simple.IntentContext

class CheckoutCallback(val kind: Int, val receiver: Any?, val argument: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> BalanceInputHandler.applyBalance(receiver as StartCheckoutViewModel, argument as Ref.BooleanRef, arg as IntentContext)
            else -> CardListAdapter.ViewHolder.handleClick(receiver as CardListAdapter.ViewHolder, argument as CardViewData, arg as View)
        }
    }
}
