/*
 * Gathers seven one-argument callbacks of SuccessCancelJobForNonBlockedFragment into a single
 * Function1; the index chosen at construction picks the helper and fixes the argument type it
 * expects. invoke casts the argument only inside the chosen branch, so each instance must only
 * ever receive that branch's type, and it returns the helper's result unchanged.
 */
package cyvizo.worker.ui.schedule.states.cancel;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.JobModel;
import cyvizo.worker.ui.common.models.Outcome;

public final class SuccessCancelDispatchFunction implements Function1 {
    public final SuccessCancelJobForNonBlockedFragment fragment;
    public final int index;

    public SuccessCancelDispatchFunction(SuccessCancelJobForNonBlockedFragment successCancelJobForNonBlockedFragment, int i) {
        this.index = i;
        this.fragment = successCancelJobForNonBlockedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        SuccessCancelJobForNonBlockedFragment successCancelJobForNonBlockedFragment = this.fragment;
        switch (i) {
            // Argument type by index: 0 and 2 take a JobModel, 1 a String, and 3 to 5 an Outcome.
            case 0:
                return SuccessCancelJobForNonBlockedFragment.observeFavoriteState$lambda$8(successCancelJobForNonBlockedFragment, (JobModel) obj);
            case 1:
                return SuccessCancelJobForNonBlockedFragment.observeFavoriteState$lambda$12(successCancelJobForNonBlockedFragment, (String) obj);
            case 2:
                return SuccessCancelJobForNonBlockedFragment.observeFavoriteState$lambda$14(successCancelJobForNonBlockedFragment, (JobModel) obj);
            case 3:
                return SuccessCancelJobForNonBlockedFragment.observeFavoriteState$lambda$16$lambda$15(successCancelJobForNonBlockedFragment, (Outcome) obj);
            case 4:
                return SuccessCancelJobForNonBlockedFragment.observeFavoriteState$lambda$18$lambda$17(successCancelJobForNonBlockedFragment, (Outcome) obj);
            case 5:
                return SuccessCancelJobForNonBlockedFragment.observeViewModel$lambda$20(successCancelJobForNonBlockedFragment, (Outcome) obj);
            // Index 6 and all other values not listed above land here and need a View; an instance
            // built with index 9 but given an Outcome throws ClassCastException.
            default:
                return SuccessCancelJobForNonBlockedFragment.onViewCreated$lambda$1(successCancelJobForNonBlockedFragment, (View) obj);
        }
    }
}
