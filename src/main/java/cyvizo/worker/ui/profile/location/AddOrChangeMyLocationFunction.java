/*
 * Dispatches six AddOrChangeMyLocationFragment callbacks through one Function1 keyed by id. Ids 0,
 * 3 and 4 are click handlers taking a View: pick on map, save location and use my location. Ids 1
 * and 2, and every other id, handle an Outcome for addresses, saving and my location in that
 * order. Each branch does its own cast, so the argument type must match the id.
 */
package cyvizo.worker.ui.profile.location;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.common.models.Outcome;

public final class AddOrChangeMyLocationFunction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    public final AddOrChangeMyLocationFragment fragment;

    public AddOrChangeMyLocationFunction(AddOrChangeMyLocationFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int lambdaId = this.lambdaId;
        AddOrChangeMyLocationFragment addOrChangeMyLocationFragment = this.fragment;
        switch (lambdaId) {
            case 0:
                return AddOrChangeMyLocationFragment.onPickOnMapClicked(addOrChangeMyLocationFragment, (View) arg);
            case 1:
                return AddOrChangeMyLocationFragment.onAddressesOutcome(addOrChangeMyLocationFragment, (Outcome) arg);
            case 2:
                return AddOrChangeMyLocationFragment.onSaveOutcome(addOrChangeMyLocationFragment, (Outcome) arg);
            case 3:
                return AddOrChangeMyLocationFragment.onSaveLocationClicked(addOrChangeMyLocationFragment, (View) arg);
            case 4:
                return AddOrChangeMyLocationFragment.onUseMyLocationClicked(addOrChangeMyLocationFragment, (View) arg);
            // Ids 5 and higher, and negative ids, all reach the my-location outcome handler.
            default:
                return AddOrChangeMyLocationFragment.onMyLocationOutcome(addOrChangeMyLocationFragment, (Outcome) arg);
        }
    }
}
