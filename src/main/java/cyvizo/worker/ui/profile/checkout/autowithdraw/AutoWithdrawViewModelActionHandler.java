/*
 * Forwards a Kotlin one-argument callback carrying an Orbit IntentContext to one of three
 * loading-state reducers, chosen by the caseId fixed at construction.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw;

import kotlin.jvm.functions.Function1;

public final class AutoWithdrawViewModelActionHandler implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int caseId;

    public AutoWithdrawViewModelActionHandler(int caseId) {
        this.caseId = caseId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        org.orbitmvi.orbit.syntax.simple.IntentContext syntax = (org.orbitmvi.orbit.syntax.simple.IntentContext) input;
        // Ids 0 and 1 set and clear loading for the continue button; any other id, such as 2, sets
        // loading for card loading.
        switch (caseId) {
            case 0:
                return AutoWithdrawViewModel$continueBtnPressed$1.setLoading(syntax);
            case 1:
                return AutoWithdrawViewModel$continueBtnPressed$1.clearLoading(syntax);
            default:
                return AutoWithdrawViewModel$loadCards$1.setLoading(syntax);
        }
    }
}
