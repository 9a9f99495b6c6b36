/*
 * Adapts three-argument callbacks for CardListFragment, CheckoutSuccessFragment and
 * StartCheckoutFragment to Function3. Whichever fragment is used is stored as BaseFragment, and
 * invoke casts it back according to the index before calling the static handler and returning its
 * result.
 */
package cyvizo.worker.ui.profile.checkout;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

import cyvizo.worker.ui.base.BaseFragment;

public final class BaseFragmentTripleFunction implements Function3 {
    public final BaseFragment fragment;
    // Selects which handler is called.
    public final int index;

    public BaseFragmentTripleFunction(BaseFragment baseFragment, int i) {
        this.fragment = baseFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Index 0 expects a CardListFragment with two Integers and a RecyclerView. Index 1 expects
        // a CheckoutSuccessFragment with a Dialog, an Integer and a String. The default branch
        // needs a StartCheckoutFragment with the same argument types as index 0.
        switch (this.index) {
            case 0:
                return CardListFragment.onViewCreatedLambda1((CardListFragment) this.fragment, (Integer) obj, (Integer) obj2, (RecyclerView) obj3);
            case 1:
                return CheckoutSuccessFragment.onStartLambda2((CheckoutSuccessFragment) this.fragment, (Dialog) obj, (Integer) obj2, (String) obj3);
            default:
                return StartCheckoutFragment.bindControlsLambda0((StartCheckoutFragment) this.fragment, (Integer) obj, (Integer) obj2, (RecyclerView) obj3);
        }
    }
}
