package cyvizo.worker.ui.profile.citizenship.main;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Input is a View for ids 0 and 2 and a RadioButtonModel for every other id, so the id decides the
 * cast.
 */
public final class CitizenshipFragmentDispatcher implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int caseId;
    public final CitizenshipFragment fragment;

    public CitizenshipFragmentDispatcher(CitizenshipFragment citizenshipFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = citizenshipFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        CitizenshipFragment citizenshipFragment = this.fragment;
        switch (caseId) {
            case 0:
                return CitizenshipFragment.citizenshipSelectionPressed(citizenshipFragment, (View) input);
            case 1:
                return CitizenshipFragment.migrationStatusItemPressed(citizenshipFragment, (RadioButtonModel) input);
            case 2:
                return CitizenshipFragment.nextButtonPressed(citizenshipFragment, (View) input);
            // Ids above 2 route to identity type, which shares RadioButtonModel input with
            // migration status at 1. Mixing them up does not throw but selects in the wrong group.
            default:
                return CitizenshipFragment.identityTypeItemPressed(citizenshipFragment, (RadioButtonModel) input);
        }
    }
}
