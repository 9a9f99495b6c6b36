/*
 * Forwards a Kotlin one-argument callback that carries a stored card list into one of two view
 * model state builders, together with the Orbit IntentContext it receives.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AutoWithdrawListDispatcher implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int caseId;
    public final List cards;

    public AutoWithdrawListDispatcher(ArrayList arrayList, int caseId) {
        this.caseId = caseId;
        this.cards = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        List list = this.cards;
        // Cast before the switch because both branches take an IntentContext; only the target
        // differs, with id 0 using the init builder and any other id the loaded-cards builder.
        org.orbitmvi.orbit.syntax.simple.IntentContext syntax = (org.orbitmvi.orbit.syntax.simple.IntentContext) input;
        switch (caseId) {
            case 0:
                return AutoWithdrawViewModel$initAction$1.withCards(list, syntax);
            default:
                return AutoWithdrawViewModel$loadCards$1.withLoadedCards(list, syntax);
        }
    }
}
