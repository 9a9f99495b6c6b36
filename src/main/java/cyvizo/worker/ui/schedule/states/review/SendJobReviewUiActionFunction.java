/*
 * Binds a SendJobReviewIntent and its SendJobReviewViewModel to one of two uiAction helpers, so
 * the pair can later be applied to an IntentContext as a Function1; the helper's result is
 * returned unchanged.
 */
package cyvizo.worker.ui.schedule.states.review;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.schedule.states.review.models.SendJobReviewIntent;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class SendJobReviewUiActionFunction implements Function1 {
    public final int index;
    public final SendJobReviewIntent intent;
    public final SendJobReviewViewModel viewModel;

    public SendJobReviewUiActionFunction(SendJobReviewIntent sendJobReviewIntent, SendJobReviewViewModel sendJobReviewViewModel, int i) {
        this.index = i;
        this.intent = sendJobReviewIntent;
        this.viewModel = sendJobReviewViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        SendJobReviewIntent sendJobReviewIntent = this.intent;
        SendJobReviewViewModel sendJobReviewViewModel = this.viewModel;
        // The cast precedes the switch, so the argument must be an IntentContext whatever the index.
        IntentContext context = (IntentContext) obj;
        switch (i) {
            case 0:
                return SendJobReviewViewModel$uiAction$1.uiAction$lambda$38$lambda$35(sendJobReviewIntent, sendJobReviewViewModel, context);
            // Any index except 0 selects the second helper; both helpers receive the same intent,
            // view model and context.
            default:
                return SendJobReviewViewModel$uiAction$1.uiAction$lambda$40(sendJobReviewIntent, sendJobReviewViewModel, context);
        }
    }
}
