/*
 * Serves as a Function1 for both the review screen's fragment and its view model: each instance
 * carries its own target and index, and invoke forwards the argument to the matching static helper
 * and returns that helper's result.
 */
package cyvizo.worker.ui.schedule.states.review;

import android.view.View;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

/**
 * Indices 0 to 3 need a SendJobReviewViewModel target and an IntentContext context. Every other index needs
 * a SendJobReviewFragment target and a View argument.
 */
public final class SendJobReviewDispatchFunction implements Function1 {
    public final Object target;
    public final int index;
    public SendJobReviewDispatchFunction(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = index;
        Object target = this.target;
        switch (i) {
            // Each case casts obj inside its own branch, so only the argument type of the selected
            // branch is checked.
            case 0:
                IntentContext initContext = (IntentContext) obj;
                return SendJobReviewViewModel$1.reduceInitialState$lambda$4((SendJobReviewViewModel) target, initContext);
            case 1:
                IntentContext errorContext = (IntentContext) obj;
                return SendJobReviewViewModel$handleError$1.reduceSendButtonState$lambda$0((SendJobReviewViewModel) target, errorContext);
            case 2:
                IntentContext loadingContext = (IntentContext) obj;
                return SendJobReviewViewModel$sendReview$1.reduceLoadingStarted$lambda$63$lambda$56((SendJobReviewViewModel) target, loadingContext);
            case 3:
                IntentContext finishedContext = (IntentContext) obj;
                return SendJobReviewViewModel$sendReview$1.reduceLoadingFinished$lambda$69$lambda$64((SendJobReviewViewModel) target, finishedContext);
            // Index 4 and any value not matched above treat the target as the fragment, so an
            // instance built with a view model target and such an index fails on its first call.
            default:
                return SendJobReviewFragment.onSendButtonClick$lambda$6((SendJobReviewFragment) target, (View) obj);
        }
    }
}
