/*
 * Forwards a Kotlin one-argument callback to one of three static handlers on the stored
 * AutoWithdrawFragment, chosen by caseId. Id 0 takes a DialogInterface for the error retry, and id
 * 1 takes a CardViewData for a card press. Any other id takes a View for the continue click.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.profile.checkout.models.CardViewData;

public final class AutoWithdrawDispatcher implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int caseId;
    public final AutoWithdrawFragment fragment;

    public AutoWithdrawDispatcher(AutoWithdrawFragment autoWithdrawFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = autoWithdrawFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        AutoWithdrawFragment autoWithdrawFragment = this.fragment;
        // The input cast follows caseId, so the caller must supply the matching argument type or
        // invoke throws ClassCastException.
        switch (caseId) {
            case 0:
                return AutoWithdrawFragment.onErrorRetryClick(autoWithdrawFragment, (DialogInterface) input);
            case 1:
                return AutoWithdrawFragment.onCardPressed(autoWithdrawFragment, (CardViewData) input);
            default:
                return AutoWithdrawFragment.onContinueButtonClick(autoWithdrawFragment, (View) input);
        }
    }
}
