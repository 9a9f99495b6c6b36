/*
 * Funnels three MyLocationRootFragment callbacks through one Function1: id 0 handles the user's
 * address Outcome, 1 the save-location Outcome, and any other id an add-location click with a
 * View. Each branch casts the argument itself and returns Unit.INSTANCE.
 */
package cyvizo.worker.ui.profile.location;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.common.models.Outcome;

public final class MyLocationRootFunction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    public final MyLocationRootFragment fragment;

    public MyLocationRootFunction(MyLocationRootFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int lambdaId = this.lambdaId;
        MyLocationRootFragment myLocationRootFragment = this.fragment;
        switch (lambdaId) {
            case 0:
                myLocationRootFragment.onUsersAddressOutcome((Outcome) arg);
                return Unit.INSTANCE;
            case 1:
                myLocationRootFragment.onSaveLocationOutcome((Outcome) arg);
                return Unit.INSTANCE;
            // Negative ids and ids above 1 land here, so they expect a View argument.
            default:
                myLocationRootFragment.onAddLocationClick((View) arg);
                return Unit.INSTANCE;
        }
    }
}
