/*
 * Serves as the long-click listener for both StartAuthFragment and PaymentsDataRootFragment. The
 * chosen helper's boolean is returned unchanged as onLongClick's consumed flag.
 */
package cyvizo.worker.ui.auth.start;

import android.view.View;

import cyvizo.worker.ui.base.BaseFragment;
import cyvizo.worker.ui.profile.payments.PaymentsDataRootFragment;

public final class StartAuthLongClickListener implements View.OnLongClickListener {
    public final int caseId;
    public final BaseFragment fragment;

    public StartAuthLongClickListener(BaseFragment baseFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = baseFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // fragment is typed BaseFragment, so case 0 needs a StartAuthFragment and any other value
        // needs a PaymentsDataRootFragment, or the cast throws.
        switch (this.caseId) {
            case 0:
                return StartAuthFragment.updateDebugUi$lambda$12((StartAuthFragment) this.fragment, view);
            default:
                return PaymentsDataRootFragment.updateMockBankButtonVisibility$lambda$6$lambda$5((PaymentsDataRootFragment) this.fragment, view);
        }
    }
}
