/*
 * Zero-argument callback that runs one of two static FilterSpecListFragment helpers on the stored
 * fragment: hideKeyboard for selector 0 and createViewModel for any other value. invoke returns
 * whatever the chosen helper returns, typed as Object.
 */
package cyvizo.worker.ui.filter.main.specs;

import kotlin.jvm.functions.Function0;

public final class FilterSpecSupplier implements Function0 {
    public final int selector;
    public final FilterSpecListFragment fragment;

    public FilterSpecSupplier(FilterSpecListFragment filterSpecListFragment, int selector) {
        this.selector = selector;
        this.fragment = filterSpecListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        FilterSpecListFragment filterSpecListFragment = this.fragment;
        switch (selector) {
            case 0:
                return FilterSpecListFragment.hideKeyboard(filterSpecListFragment);
            default:
                return FilterSpecListFragment.createViewModel(filterSpecListFragment);
        }
    }
}
