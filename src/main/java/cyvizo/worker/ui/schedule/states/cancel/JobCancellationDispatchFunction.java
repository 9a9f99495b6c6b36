/*
 * Wraps three job-cancellation view-model helpers as one Function1 that holds only an index, takes
 * an IntentContext and returns the selected helper's result.
 */
package cyvizo.worker.ui.schedule.states.cancel;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class JobCancellationDispatchFunction implements Function1 {
    public final int index;

    public JobCancellationDispatchFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        // The cast runs before the switch, so a non-IntentContext argument throws whatever the index.
        IntentContext context = (IntentContext) obj;
        switch (i) {
            case 0:
                return JobCancellationViewModel$cancelJob$1.invoke$lambda$1(context);
            case 1:
                return JobCancellationViewModel$cancelJob$1.invoke$lambda$2(context);
            // Every index other than 0 and 1, including negative ones, reaches the handleError
            // helper.
            default:
                return JobCancellationViewModel$handleError$1.invoke$lambda$1(context);
        }
    }
}
