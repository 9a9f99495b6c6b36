/*
 * Routes AdapterView item clicks to one of three static handlers, forwarding the adapter view,
 * item view, position and row id unchanged. Ids 0 and 1 cast the held BaseGeolocationFragment to
 * AddOrChangeMyLocationFragment for the suggestion and address-item handlers, and any other id
 * casts it to OnBoardingFragment. The fragment's subclass must agree with the id, or the click
 * throws ClassCastException.
 */
package cyvizo.worker.ui.profile.location;

import android.view.View;
import android.widget.AdapterView;

import cyvizo.worker.ui.base.BaseGeolocationFragment;
import cyvizo.worker.ui.onboarding.main.OnBoardingFragment;

public final class BaseGeolocationItemClickListener implements AdapterView.OnItemClickListener {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    public final BaseGeolocationFragment fragment;

    public BaseGeolocationItemClickListener(BaseGeolocationFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int lambdaId = this.lambdaId;
        BaseGeolocationFragment baseGeolocationFragment = this.fragment;
        switch (lambdaId) {
            case 0:
                AddOrChangeMyLocationFragment.onSuggestionPicked((AddOrChangeMyLocationFragment) baseGeolocationFragment, adapterView, view, position, id);
                return;
            case 1:
                AddOrChangeMyLocationFragment.onAddressItemSelected((AddOrChangeMyLocationFragment) baseGeolocationFragment, adapterView, view, position, id);
                return;
            // This is the fallback for every id other than 0 and 1.
            default:
                OnBoardingFragment.onAddressItemSelected((OnBoardingFragment) baseGeolocationFragment, adapterView, view, position, id);
                return;
        }
    }
}
