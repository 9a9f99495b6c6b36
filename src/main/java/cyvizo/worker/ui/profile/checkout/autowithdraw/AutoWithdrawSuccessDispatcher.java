/*
 * Forwards a Kotlin one-argument callback to one of two static handlers chosen by caseId. Id 0
 * builds view model state from an AutoWithdrawSuccessViewModel and an Orbit IntentContext. Any
 * other id handles an action button click with an AutoWithdrawSuccessFragment and a View.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class AutoWithdrawSuccessDispatcher implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int caseId;
    /**
     * Its runtime type must match caseId for the cast in invoke to succeed.
     */
    public final Object target;

    public AutoWithdrawSuccessDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                return AutoWithdrawSuccessViewModel$initAction$1.buildState((AutoWithdrawSuccessViewModel) target, (org.orbitmvi.orbit.syntax.simple.IntentContext) input);
            default:
                return AutoWithdrawSuccessFragment.onActionButtonClick((AutoWithdrawSuccessFragment) target, (View) input);
        }
    }
}
