/*
 * Zero-argument Function0 over FilterBrandListFragment. Selector 0 returns the fragment's view
 * model parameters, and any other value calls hideKeyboard and returns its result. Each invoke
 * runs the handler again, because no result is kept.
 */
package cyvizo.worker.ui.filter.main.brands;

import kotlin.jvm.functions.Function0;

public final class FilterBrandListSupplier implements Function0 {
    public final int selector;
    public final FilterBrandListFragment fragment;

    public FilterBrandListSupplier(FilterBrandListFragment filterBrandListFragment, int selector) {
        this.selector = selector;
        this.fragment = filterBrandListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return FilterBrandListFragment.viewModelParameters(this.fragment);
            default:
                return FilterBrandListFragment.hideKeyboard(this.fragment);
        }
    }
}
