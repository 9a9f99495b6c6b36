/*
 * Supplies view model parameters through a Kotlin no-argument callback. It casts the stored
 * BaseFragment to the screen chosen by caseId: id 0 to AutoWithdrawFragment, and any other id to
 * AutoWithdrawSuccessFragment.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw;

import kotlin.jvm.functions.Function0;

import cyvizo.worker.ui.base.BaseFragment;

public final class AutoWithdrawSupplier implements Function0 {
    // Selects which callback invoke() forwards to.
    public final int caseId;
    public final BaseFragment fragment;

    public AutoWithdrawSupplier(BaseFragment baseFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = baseFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseId = this.caseId;
        BaseFragment baseFragment = this.fragment;
        // No input is read, so the only precondition is that the fragment's runtime type matches
        // caseId; otherwise the cast throws ClassCastException.
        switch (caseId) {
            case 0:
                return AutoWithdrawFragment.createViewModelParams((AutoWithdrawFragment) baseFragment);
            default:
                return AutoWithdrawSuccessFragment.viewModelParameters((AutoWithdrawSuccessFragment) baseFragment);
        }
    }
}
