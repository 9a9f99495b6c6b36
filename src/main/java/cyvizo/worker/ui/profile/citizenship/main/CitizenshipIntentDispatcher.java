/*
 * Forwards a Kotlin one-argument callback carrying an Orbit IntentContext to one of three view
 * model actions, with the stored target cast according to caseId. Ids 0 and 1 read a
 * CitizenshipIntent to select a citizenship or an identity type. Any other id passes a
 * CitizenshipViewModel to update the next button.
 */
package cyvizo.worker.ui.profile.citizenship.main;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.profile.citizenship.main.models.CitizenshipIntent;

public final class CitizenshipIntentDispatcher implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int caseId;
    /**
     * Holds either a CitizenshipIntent or a CitizenshipViewModel, depending on caseId.
     */
    public final Object target;

    public CitizenshipIntentDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                return CitizenshipViewModel$uiAction$1.selectCitizenship((CitizenshipIntent) target, (org.orbitmvi.orbit.syntax.simple.IntentContext) input);
            case 1:
                return CitizenshipViewModel$uiAction$1.selectIdentityType((CitizenshipIntent) target, (org.orbitmvi.orbit.syntax.simple.IntentContext) input);
            default:
                return CitizenshipViewModel$uiAction$1.updateNextButton((CitizenshipViewModel) target, (org.orbitmvi.orbit.syntax.simple.IntentContext) input);
        }
    }
}
