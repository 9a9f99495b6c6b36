/*
 * Routes a View click to one of four static handlers, chosen by caseId, and casts the stored
 * BaseFragment to the screen that owns the handler.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw;

import android.view.View;

import cyvizo.worker.ui.base.BaseFragment;

public final class AutoWithdrawSuccessClickListener implements View.OnClickListener {
    // Selects which callback onClick() forwards to.
    public final int caseId;
    /**
     * Typed as BaseFragment so one listener serves two screens: ids 0 to 2 need an
     * AutoWithdrawSuccessFragment, and every other id needs an AutoWithdrawFragment.
     */
    public final BaseFragment fragment;

    public AutoWithdrawSuccessClickListener(BaseFragment baseFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        BaseFragment baseFragment = this.fragment;
        switch (caseId) {
            case 0:
                AutoWithdrawSuccessFragment.onBackButtonClick((AutoWithdrawSuccessFragment) baseFragment, view);
                return;
            case 1:
                AutoWithdrawSuccessFragment.onTgButtonClick((AutoWithdrawSuccessFragment) baseFragment, view);
                return;
            case 2:
                AutoWithdrawSuccessFragment.onVkButtonClick((AutoWithdrawSuccessFragment) baseFragment, view);
                return;
            default:
                // Any id above 2 or below 0 lands here, so the listener must be built with an
                // AutoWithdrawFragment or the cast throws ClassCastException.
                AutoWithdrawFragment.onBackButtonClick((AutoWithdrawFragment) baseFragment, view);
                return;
        }
    }
}
