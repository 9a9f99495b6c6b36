/*
 * Click listener for PaymentsDataRootFragment. The branch set at construction sends index 0 to the
 * back handler and any other index to the payment banner, passing the view along.
 */
package cyvizo.worker.ui.profile.payments;

/**
 * Routes click callbacks to PaymentsDataRootFragment by branch index.
 */
public final class PaymentsDataClickListener implements android.view.View.OnClickListener {
    public final int branch;
    public final PaymentsDataRootFragment owner;

    public PaymentsDataClickListener(PaymentsDataRootFragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View p0) {
        switch (branch) {
            case 0: PaymentsDataRootFragment.onBackClick(owner, p0); break;
            // Any index other than 0 reaches this handler.
            default: PaymentsDataRootFragment.openPaymentBanner(owner, p0); break;
        }
    }
}
