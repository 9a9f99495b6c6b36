/*
 * Handles SwipeRefreshLayout refresh events for either CardListFragment or StartCheckoutFragment,
 * held as BaseFragment, by calling the static handler the index selects.
 */
package cyvizo.worker.ui.profile.checkout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cyvizo.worker.ui.base.BaseFragment;

public final class BaseFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseFragment fragment;
    // Selects which handler is called.
    public final int index;

    public BaseFragmentRefreshListener(BaseFragment baseFragment, int i) {
        this.fragment = baseFragment;
        this.index = i;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Index 0 casts to CardListFragment and any other value casts to StartCheckoutFragment, so
        // the index and the stored fragment's class must correspond.
        int i = this.index;
        if (i != 0) {
            StartCheckoutFragment.bindControlsLambda4((StartCheckoutFragment) this.fragment);
        } else {
            CardListFragment.onViewCreatedLambda5((CardListFragment) this.fragment);
        }
    }
}
