/*
 * Function1 adapter for FragmentTransactionsDetails. Branch 0 receives a transaction Outcome.
 * Branch 1 and the default branch receive clicked Views for support and for the bottom button, and
 * each handler's result is returned unchanged.
 */
package cyvizo.worker.ui.profile.transfer.details;

import kotlin.jvm.functions.Function1;

/**
 * Routes Function1 callbacks to FragmentTransactionsDetails by branch index.
 */
public final class FragmentTransactionsDetailsFunction implements Function1 {
    public final int branch;
    public final FragmentTransactionsDetails owner;

    public FragmentTransactionsDetailsFunction(FragmentTransactionsDetails owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (branch) {
            case 0: return FragmentTransactionsDetails.onTransactionOutcome(owner, (cyvizo.worker.ui.common.models.Outcome) p0);
            case 1: return FragmentTransactionsDetails.onSupportClicked(owner, (android.view.View) p0);
            // Every index besides 0 and 1 triggers the bottom button handler, so an out-of-range
            // index still needs a View argument.
            default: return FragmentTransactionsDetails.onBottomButtonClicked(owner, (android.view.View) p0);
        }
    }
}
