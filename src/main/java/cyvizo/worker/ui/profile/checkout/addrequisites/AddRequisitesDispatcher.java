/*
 * Forwards a Kotlin one-argument callback to one of four static handlers chosen by caseId, pairing
 * a stored target with the call's input. Ids 0 to 2 expect an AddRequisitesFragment with a View or
 * a Dialog. Any other id expects an AddRequisitesViewModel with an Orbit IntentContext.
 */
package cyvizo.worker.ui.profile.checkout.addrequisites;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class AddRequisitesDispatcher implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int caseId;
    /**
     * Held as Object because ids 0 to 2 and the default branch need different types; a mismatch
     * makes invoke throw ClassCastException.
     */
    public final Object target;

    public AddRequisitesDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                return AddRequisitesFragment.onBackClicked((AddRequisitesFragment) target, (View) input);
            case 1:
                return AddRequisitesFragment.showDeleteConfirmDialog((AddRequisitesFragment) target, (View) input);
            case 2:
                return AddRequisitesFragment.onDeleteConfirmed((AddRequisitesFragment) target, (Dialog) input);
            default:
                return AddRequisitesViewModel$initAction$1.editRequisitesState((AddRequisitesViewModel) target, (org.orbitmvi.orbit.syntax.simple.IntentContext) input);
        }
    }
}
