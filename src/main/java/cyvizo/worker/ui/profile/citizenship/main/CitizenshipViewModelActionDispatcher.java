/*
 * Forwards a Kotlin one-argument callback carrying an Orbit IntentContext to one of four state
 * reducers, chosen by the caseId fixed at construction, with no stored target.
 */
package cyvizo.worker.ui.profile.citizenship.main;

import kotlin.jvm.functions.Function1;

public final class CitizenshipViewModelActionDispatcher implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int caseId;

    public CitizenshipViewModelActionDispatcher(int caseId) {
        this.caseId = caseId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        org.orbitmvi.orbit.syntax.simple.IntentContext syntax = (org.orbitmvi.orbit.syntax.simple.IntentContext) input;
        // Id 0 goes to the error handler's reducer, id 1 sets initial loading, and id 2 shows
        // loading; any other id, such as 3 or 7, hides it.
        switch (caseId) {
            case 0:
                return CitizenshipViewModel$handleError$1.reduceState(syntax);
            case 1:
                return CitizenshipViewModel$initAction$1.withLoading(syntax);
            case 2:
                return CitizenshipViewModel$uiAction$1.showLoading(syntax);
            default:
                return CitizenshipViewModel$uiAction$1.hideLoading(syntax);
        }
    }
}
