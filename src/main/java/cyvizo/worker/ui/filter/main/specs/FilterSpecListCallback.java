/*
 * Function1 over a FilterSpecListFragment whose argument type depends on the selector. Selector 0
 * expects a Boolean and calls setButtonVisibility, and any other value expects a View and calls
 * onSelectPressed.
 */
package cyvizo.worker.ui.filter.main.specs;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FilterSpecListCallback implements Function1 {
    public final int selector;
    public final FilterSpecListFragment fragment;

    public FilterSpecListCallback(FilterSpecListFragment filterSpecListFragment, int selector) {
        this.selector = selector;
        this.fragment = filterSpecListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int selector = this.selector;
        FilterSpecListFragment filterSpecListFragment = this.fragment;
        // Casting happens inside each branch, so a mismatched argument fails only in the branch
        // that reads it.
        switch (selector) {
            case 0:
                return FilterSpecListFragment.setButtonVisibility(filterSpecListFragment, (Boolean) arg);
            default:
                return FilterSpecListFragment.onSelectPressed(filterSpecListFragment, (View) arg);
        }
    }
}
