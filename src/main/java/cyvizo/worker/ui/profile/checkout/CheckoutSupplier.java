/*
 * Supplies a value with no input for CardListFragment or StartCheckoutFragment. Index 0 returns
 * the result of checkoutViewModelDelegateLambda0, and any other index returns that of initLambda0.
 */
package cyvizo.worker.ui.profile.checkout;

import kotlin.jvm.functions.Function0;

public final class CheckoutSupplier implements Function0 {
    // Selects which handler is called.
    public final int index;

    public CheckoutSupplier(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.index != 0) {
            return StartCheckoutFragment.initLambda0();
        }
        return CardListFragment.checkoutViewModelDelegateLambda0();
    }
}
