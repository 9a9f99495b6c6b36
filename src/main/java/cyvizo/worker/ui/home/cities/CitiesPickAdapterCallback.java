/*
 * Binds a CitiesPickFragment and its CityAdapter into a Function1, so either of two static
 * fragment handlers receives both of them plus the incoming value, with the kind picking the
 * handler.
 */
package cyvizo.worker.ui.home.cities;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.common.models.Outcome;

public final class CitiesPickAdapterCallback implements Function1 {
    public final int kind;
    public final CitiesPickFragment fragment;
    public final CityAdapter adapter;

    public CitiesPickAdapterCallback(CitiesPickFragment citiesPickFragment, CityAdapter cityAdapter, int kind) {
        this.kind = kind;
        this.fragment = citiesPickFragment;
        this.adapter = cityAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects a CityAdapterWrapper argument and any other kind an Outcome; passing the
        // other type throws ClassCastException.
        switch (kind) {
            case 0:
                return CitiesPickFragment.onViewCreated$lambda$5(fragment, adapter, (CityAdapterWrapper) obj);
            default:
                return CitiesPickFragment.subscribeToUiCommands$lambda$7(fragment, adapter, (Outcome) obj);
        }
    }
}
