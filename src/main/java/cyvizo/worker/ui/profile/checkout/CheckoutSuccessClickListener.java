/*
 * Routes View clicks to one of two static CheckoutSuccessFragment handlers, selected by the index
 * stored at construction. The clicked View is passed along with the fragment.
 */
package cyvizo.worker.ui.profile.checkout;

import android.view.View;

public final class CheckoutSuccessClickListener implements View.OnClickListener {
    public final CheckoutSuccessFragment fragment;
    // Selects which handler is called.
    public final int index;

    public CheckoutSuccessClickListener(CheckoutSuccessFragment checkoutSuccessFragment, int i) {
        this.fragment = checkoutSuccessFragment;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        // Only index 0 reaches onViewCreatedLambda3. Every other value, negatives included,
        // reaches onViewCreatedLambda5Lambda3.
        if (i == 0) {
            CheckoutSuccessFragment.onViewCreatedLambda3(this.fragment, view);
        } else {
            CheckoutSuccessFragment.onViewCreatedLambda5Lambda3(this.fragment, view);
        }
    }
}
