/*
 * Wraps two CheckoutSuccessFragment View handlers in one Function1 class, choosing between them by
 * the stored index and returning the chosen handler's result.
 */
package cyvizo.worker.ui.profile.checkout;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class CheckoutSuccessFunction implements Function1 {
    public final CheckoutSuccessFragment fragment;
    // Selects which handler is called.
    public final int index;

    public CheckoutSuccessFunction(CheckoutSuccessFragment checkoutSuccessFragment, int i) {
        this.fragment = checkoutSuccessFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 calls onViewCreatedLambda1, and any other value calls onViewCreatedLambda0.
        if (this.index != 0) {
            return CheckoutSuccessFragment.onViewCreatedLambda0(this.fragment, (View) obj);
        }
        return CheckoutSuccessFragment.onViewCreatedLambda1(this.fragment, (View) obj);
    }
}
