package cyvizo.worker.ui.profile.checkout;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

/**
 * Stateless dispatcher shared by three view models and one fragment. The index alone chooses the
 * function.
 */
public final class CheckoutActionFunction implements Function1 {
    // Selects which handler is called.
    public final int index;

    public CheckoutActionFunction(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Indexes 0 to 7 take an IntentContext and return a state from CardListViewModel,
        // CheckoutSuccessViewModel or StartCheckoutViewModel.
        switch (this.index) {
            case 0:
                return CardListViewModel$handleError$1.handleErrorState((IntentContext) obj);
            case 1:
                return CardListViewModel$loadCards$1.loadCardsEmptyState((IntentContext) obj);
            case 2:
                return CheckoutSuccessViewModel$reviewSelected$1.reviewSelectedState((IntentContext) obj);
            case 3:
                return CheckoutSuccessViewModel$reviewSelected$1.reviewSelectedNextState((IntentContext) obj);
            case 4:
                return StartCheckoutViewModel$continueButtonPressed$1.continueButtonPressedState((IntentContext) obj);
            case 5:
                return StartCheckoutViewModel$handleError$1.handleErrorState((IntentContext) obj);
            case 6:
                return StartCheckoutViewModel$initAction$1.initActionEmptyState((IntentContext) obj);
            case 7:
                return StartCheckoutViewModel$loadCards$1.loadCardsEmptyState((IntentContext) obj);
            // Index 8 and any higher value expect a Dialog instead, so they must never receive an
            // IntentContext.
            default:
                return CheckoutSuccessFragment.dismissDialog((Dialog) obj);
        }
    }
}
