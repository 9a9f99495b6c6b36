/*
 * Exposes two PickLocationOnMapFragment actions as no-argument Function0 values: id 0 resets the
 * picked state and any other id saves the selected location.
 */
package cyvizo.worker.ui.profile.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickLocationOnMapSupplier implements Function0 {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    public final PickLocationOnMapFragment fragment;

    public PickLocationOnMapSupplier(PickLocationOnMapFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int lambdaId = this.lambdaId;
        PickLocationOnMapFragment pickLocationOnMapFragment = this.fragment;
        // Neither branch returns a value from the fragment. Both yield Unit.INSTANCE, so callers
        // get nothing from invoke beyond the side effect.
        switch (lambdaId) {
            case 0:
                pickLocationOnMapFragment.resetPickedState();
                return Unit.INSTANCE;
            default:
                pickLocationOnMapFragment.saveSelectedLocation();
                return Unit.INSTANCE;
        }
    }
}
