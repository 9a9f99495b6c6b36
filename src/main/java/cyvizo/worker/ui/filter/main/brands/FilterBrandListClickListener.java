/*
 * Click listener for FilterBrandListFragment that calls the static back handler when the selector
 * is 0 and the static reset handler for any other value. In both cases it passes the stored
 * fragment and the clicked view.
 */
package cyvizo.worker.ui.filter.main.brands;

import android.view.View;

public final class FilterBrandListClickListener implements View.OnClickListener {
    public final int selector;
    public final FilterBrandListFragment fragment;

    public FilterBrandListClickListener(FilterBrandListFragment filterBrandListFragment, int selector) {
        this.selector = selector;
        this.fragment = filterBrandListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                FilterBrandListFragment.backButtonPressed(this.fragment, view);
                return;
            default:
                FilterBrandListFragment.resetPressed(this.fragment, view);
                return;
        }
    }
}
