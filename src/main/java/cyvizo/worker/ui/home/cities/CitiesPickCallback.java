/*
 * Wraps a CitiesPickFragment as a Function1 that forwards either a DialogInterface or a
 * CityAdapterWrapper to the matching static fragment handler, as chosen by kind.
 */
package cyvizo.worker.ui.home.cities;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class CitiesPickCallback implements Function1 {
    public final int kind;
    public final CitiesPickFragment fragment;

    public CitiesPickCallback(CitiesPickFragment citiesPickFragment, int kind) {
        this.kind = kind;
        this.fragment = citiesPickFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 takes the DialogInterface path; every other kind casts the argument to
        // CityAdapterWrapper.
        switch (kind) {
            case 0:
                return CitiesPickFragment.onViewCreated(fragment, (DialogInterface) obj);
            default:
                return CitiesPickFragment.onViewCreated$lambda$3(fragment, (CityAdapterWrapper) obj);
        }
    }
}
