package cyvizo.worker.ui.profile.citizenship.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Input is a View for ids 0 and 2, which their handlers don't read, and a RadioButtonModel for every
 * other id, so the id decides the cast.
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
                citizenshipFragment.citizenshipSelectionPressed();
                return Unit.INSTANCE;
            case 1:
                citizenshipFragment.migrationStatusItemPressed((RadioButtonModel) input);
                return Unit.INSTANCE;
            case 2:
                citizenshipFragment.nextButtonPressed();
                return Unit.INSTANCE;
            // Ids above 2 route to identity type, which shares RadioButtonModel input with
            // migration status at 1. Mixing them up does not throw but selects in the wrong group.
            default:
                citizenshipFragment.identityTypeItemPressed((RadioButtonModel) input);
                return Unit.INSTANCE;
        }
    }
}
