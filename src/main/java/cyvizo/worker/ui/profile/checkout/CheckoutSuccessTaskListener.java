package cyvizo.worker.ui.profile.checkout;

import com.google.android.gms.tasks.Task;

/**
 * Completion listener for a Task. It hands the finished task and the stored reviewManager to
 * CheckoutSuccessFragment.
 */
public final class CheckoutSuccessTaskListener implements L1.f {
    public final CheckoutSuccessFragment fragment;
    public final x2.b_2 reviewManager;

    public CheckoutSuccessTaskListener(CheckoutSuccessFragment checkoutSuccessFragment, q2.a_2 manager) {
        this.fragment = checkoutSuccessFragment;
        this.reviewManager = manager;
    }

    @Override // L1.f
    public final void onComplete(Task task) {
        CheckoutSuccessFragment.onReviewClickedLambda5Lambda4(this.fragment, this.reviewManager, task);
    }
}
