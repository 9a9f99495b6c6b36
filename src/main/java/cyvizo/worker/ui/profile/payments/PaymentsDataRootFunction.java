/*
 * Lets PaymentsDataRootFragment reuse one Function1 class for eight callbacks, with branch picking
 * the static handler. Indexes 0, 1, 4 and 6 take a clicked View, 2 takes a Fragment to open, 3 and
 * 7 take Boolean flags, and 5 takes a cards Outcome.
 */
package cyvizo.worker.ui.profile.payments;

import kotlin.jvm.functions.Function1;

/**
 * Routes Function1 callbacks to PaymentsDataRootFragment by branch index.
 */
public final class PaymentsDataRootFunction implements Function1 {
    public final int branch;
    public final PaymentsDataRootFragment owner;

    public PaymentsDataRootFunction(PaymentsDataRootFragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (branch) {
            case 0: return PaymentsDataRootFragment.openMyTaxConnection(owner, (android.view.View) p0);
            case 1: return PaymentsDataRootFragment.openSelfEmployeeStatus(owner, (android.view.View) p0);
            case 2: return PaymentsDataRootFragment.openFragment(owner, (androidx.fragment.app.Fragment) p0);
            case 3: return PaymentsDataRootFragment.onSelfEmployeeChanged(owner, (java.lang.Boolean) p0);
            case 4: return PaymentsDataRootFragment.onBanksDocumentClick(owner, (android.view.View) p0);
            case 5: return PaymentsDataRootFragment.onCardsOutcomeChanged(owner, (cyvizo.worker.ui.common.models.Outcome) p0);
            case 6: return PaymentsDataRootFragment.openCardList(owner, (android.view.View) p0);
            // Index 7 and any out-of-range index arrive here, so a non-Boolean argument then fails
            // with ClassCastException.
            default: return PaymentsDataRootFragment.onPassportApprovedChanged(owner, (java.lang.Boolean) p0);
        }
    }
}
