/*
 * Collects four view model reducers behind one Function1 and picks one by selector: 0 is brand
 * item, 1 is init, 2 is reset, and any other value is the search-text reducer. Each gets the view
 * model stored at construction and the IntentContext passed to invoke, and its result is returned
 * as is.
 */
package cyvizo.worker.ui.filter.main.brands;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class FilterBrandListViewModelRouter implements Function1 {
    public final int selector;
    public final FilterBrandListViewModel viewModel;

    public FilterBrandListViewModelRouter(FilterBrandListViewModel filterBrandListViewModel, int selector) {
        this.selector = selector;
        this.viewModel = filterBrandListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return FilterBrandListViewModel$brandItemPressed$1.reduceBrandItemState(this.viewModel, (IntentContext) obj);
            case 1:
                return FilterBrandListViewModel$initAction$1.reduceInitState(this.viewModel, (IntentContext) obj);
            case 2:
                return FilterBrandListViewModel$resetPressed$1.reduceResetState(this.viewModel, (IntentContext) obj);
            default:
                return FilterBrandListViewModel$updateSearchText$1.reduceSearchTextState(this.viewModel, (IntentContext) obj);
        }
    }
}
