/*
 * Receives the completion of a Play Services Task and forwards the task, together with the stored
 * CheckoutSuccessFragment and ReviewManager, to onReviewClickedLambda5Lambda4.
 */
package cyvizo.worker.ui.profile.checkout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

public final class CheckoutSuccessTaskListener implements OnCompleteListener {
    public final CheckoutSuccessFragment fragment;
    public final ReviewManager reviewManager;

    public CheckoutSuccessTaskListener(CheckoutSuccessFragment checkoutSuccessFragment, ReviewManager manager) {
        this.fragment = checkoutSuccessFragment;
        this.reviewManager = manager;
    }

    @Override // OnCompleteListener
    public final void onComplete(Task task) {
        CheckoutSuccessFragment.onReviewClickedLambda5Lambda4(this.fragment, this.reviewManager, task);
    }
}
