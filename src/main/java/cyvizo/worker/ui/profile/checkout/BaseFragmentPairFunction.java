/*
 * Provides two-argument callbacks, taking a String and a Bundle, for CardListFragment and
 * StartCheckoutFragment, both held as BaseFragment. The index picks the handler and the matching
 * cast of the stored fragment, and the handler's result is returned.
 */
package cyvizo.worker.ui.profile.checkout;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

import cyvizo.worker.ui.base.BaseFragment;

public final class BaseFragmentPairFunction implements Function2 {
    public final BaseFragment fragment;
    // Selects which handler is called.
    public final int index;

    public BaseFragmentPairFunction(BaseFragment baseFragment, int i) {
        this.fragment = baseFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Indexes 0 and 1 need a CardListFragment, and any other value needs a
        // StartCheckoutFragment; a mismatch throws ClassCastException.
        switch (this.index) {
            case 0:
                return CardListFragment.onViewCreatedLambda0((CardListFragment) this.fragment, (String) obj, (Bundle) obj2);
            case 1:
                return CardListFragment.onViewCreatedLambda11((CardListFragment) this.fragment, (String) obj, (Bundle) obj2);
            default:
                return StartCheckoutFragment.bindControlsLambda3((StartCheckoutFragment) this.fragment, (String) obj, (Bundle) obj2);
        }
    }
}
