/*
 * Forwards a Kotlin one-argument callback to one of three static handlers chosen by caseId. Ids 0
 * and 1 expect a SelectCitizenshipSheetFragment target with a View or a CitizenshipAdapterModel
 * input. Any other id treats the target as a List and the input as an Orbit IntentContext to build
 * state.
 */
package cyvizo.worker.ui.profile.citizenship.bottomsheet;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.profile.citizenship.bottomsheet.adapter.CitizenshipAdapterModel;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class SelectCitizenshipDispatcher implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int caseId;
    /**
     * Typed as Object so it can hold either a fragment or a list; a type that does not match
     * caseId makes invoke throw ClassCastException.
     */
    public final Object target;

    public SelectCitizenshipDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                return SelectCitizenshipSheetFragment.handleCloseClick((SelectCitizenshipSheetFragment) target, (View) input);
            case 1:
                return SelectCitizenshipSheetFragment.handleItemClick((SelectCitizenshipSheetFragment) target, (CitizenshipAdapterModel) input);
            default:
                return SelectCitizenshipViewModel$1.withCitizenshipList((List) target, (IntentContext) input);
        }
    }
}
