/*
 * Forwards a Kotlin one-argument callback to one of three static handlers chosen by caseId, each
 * taking the stored target and item plus the call's input. Ids 0 and 1 handle row and radio clicks
 * on a RadioButtonAdapter for one RadioButtonModel. Any other id selects a migration status from a
 * List, a CitizenshipIntent and an IntentContext.
 */
package cyvizo.worker.ui.profile.citizenship.main;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.profile.citizenship.main.models.CitizenshipIntent;

public final class CitizenshipRadioDispatcher implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int caseId;
    public final Object target;
    /**
     * Bound at construction, so the callback knows which model or intent it acts on without
     * receiving it from the caller.
     */
    public final Object item;

    public CitizenshipRadioDispatcher(int caseId, Object target, Object item) {
        this.caseId = caseId;
        this.target = target;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        Object item = this.item;
        Object target = this.target;
        switch (caseId) {
            case 0:
                return RadioButtonAdapter.onRowClicked((RadioButtonAdapter) target, (RadioButtonModel) item, (View) input);
            case 1:
                return RadioButtonAdapter.onRadioClicked((RadioButtonAdapter) target, (RadioButtonModel) item, (View) input);
            default:
                return CitizenshipViewModel$uiAction$1.selectMigrationStatus((List) target, (CitizenshipIntent) item, (org.orbitmvi.orbit.syntax.simple.IntentContext) input);
        }
    }
}
