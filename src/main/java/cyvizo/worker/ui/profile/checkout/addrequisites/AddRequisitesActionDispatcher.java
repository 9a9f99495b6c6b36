/*
 * Forwards a Kotlin one-argument callback to one of eight static handlers chosen by the caseId
 * fixed at construction, with no stored target. Ids 0 to 5 hand an Orbit IntentContext to the view
 * model's loading, reset and state builders. Id 6 and every other value hand a Dialog to the
 * fragment's close handlers.
 */
package cyvizo.worker.ui.profile.checkout.addrequisites;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

public final class AddRequisitesActionDispatcher implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int caseId;

    public AddRequisitesActionDispatcher(int caseId) {
        this.caseId = caseId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // The caseId alone decides the input cast, so the caller must pass an IntentContext for
        // ids 0 to 5 and a Dialog otherwise; a mismatch throws ClassCastException.
        switch (caseId) {
            case 0:
                return AddRequisitesViewModel$deleteButtonPressed$1.showLoading((org.orbitmvi.orbit.syntax.simple.IntentContext) input);
            case 1:
                return AddRequisitesViewModel$deleteButtonPressed$1.hideLoading((org.orbitmvi.orbit.syntax.simple.IntentContext) input);
            case 2:
                return AddRequisitesViewModel$handleError$1.resetState((org.orbitmvi.orbit.syntax.simple.IntentContext) input);
            case 3:
                return AddRequisitesViewModel$initAction$1.onlyCardState((org.orbitmvi.orbit.syntax.simple.IntentContext) input);
            case 4:
                return AddRequisitesViewModel$saveButtonPressed$1.showLoading((org.orbitmvi.orbit.syntax.simple.IntentContext) input);
            case 5:
                return AddRequisitesViewModel$saveButtonPressed$1.hideLoading((org.orbitmvi.orbit.syntax.simple.IntentContext) input);
            case 6:
                return AddRequisitesFragment.closeDeleteDialog((Dialog) input);
            default:
                return AddRequisitesFragment.closeSideEffectDialog((Dialog) input);
        }
    }
}
