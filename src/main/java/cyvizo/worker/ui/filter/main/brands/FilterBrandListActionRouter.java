/*
 * Routes Function1 callbacks of FilterBrandListFragment by selector to three handlers that expect
 * different argument types: 0 takes a Boolean, 1 takes a View, and any other value takes a
 * FilterItemUiModel. The fragment captured at construction is passed first in every branch, and
 * the handler's return value is returned unchanged.
 */
package cyvizo.worker.ui.filter.main.brands;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.filter.main.models.FilterItemUiModel;

public final class FilterBrandListActionRouter implements Function1 {
    public final int selector;
    public final FilterBrandListFragment fragment;

    public FilterBrandListActionRouter(FilterBrandListFragment filterBrandListFragment, int selector) {
        this.selector = selector;
        this.fragment = filterBrandListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return FilterBrandListFragment.onKeyboardVisibilityChanged(this.fragment, (Boolean) obj);
            case 1:
                return FilterBrandListFragment.selectButtonPressed(this.fragment, (View) obj);
            default:
                return FilterBrandListFragment.brandItemPressed(this.fragment, (FilterItemUiModel) obj);
        }
    }
}
