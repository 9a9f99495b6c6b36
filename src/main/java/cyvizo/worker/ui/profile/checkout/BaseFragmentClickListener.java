/*
 * Shares one click listener class between StartCheckoutFragment and CardListFragment by storing
 * either one as a BaseFragment and casting it back when a click arrives.
 */
package cyvizo.worker.ui.profile.checkout;

import android.view.View;

import cyvizo.worker.ui.base.BaseFragment;

public final class BaseFragmentClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    // Selects which handler is called.
    public final int index;

    public BaseFragmentClickListener(BaseFragment baseFragment, int i) {
        this.fragment = baseFragment;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        // The index must match the stored fragment's real class: 0 needs a CardListFragment and
        // anything else a StartCheckoutFragment. Otherwise the cast throws ClassCastException.
        if (i != 0) {
            StartCheckoutFragment.bindControlsLambda2((StartCheckoutFragment) this.fragment, view);
        } else {
            CardListFragment.onViewCreatedLambda2((CardListFragment) this.fragment, view);
        }
    }
}
