/*
 * Click listener that calls one of two static FilterSpecListFragment handlers with the stored
 * fragment and the clicked View. Selector 0 calls onBackPressed, and any other value calls
 * onResetPressed. Nothing is returned, because View.OnClickListener.onClick is void.
 */
package cyvizo.worker.ui.filter.main.specs;

import android.view.View;

public final class FilterSpecClickListener implements View.OnClickListener {
    public final int selector;
    public final FilterSpecListFragment fragment;

    public FilterSpecClickListener(FilterSpecListFragment filterSpecListFragment, int selector) {
        this.selector = selector;
        this.fragment = filterSpecListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        FilterSpecListFragment filterSpecListFragment = this.fragment;
        switch (selector) {
            case 0:
                FilterSpecListFragment.onBackPressed(filterSpecListFragment, view);
                return;
            default:
                FilterSpecListFragment.onResetPressed(filterSpecListFragment, view);
                return;
        }
    }
}
