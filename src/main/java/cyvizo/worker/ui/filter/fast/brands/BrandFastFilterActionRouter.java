/*
 * Adapts three static helpers of the view model to one Kotlin Function1, choosing among them by
 * the integer fixed at construction. The caller passes an IntentContext, and gets back whatever
 * the chosen helper returns for it and the stored view model.
 */
package cyvizo.worker.ui.filter.fast.brands;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class BrandFastFilterActionRouter implements Function1 {
    public final int selector;
    public final BrandFastFilterViewModel viewModel;

    public BrandFastFilterActionRouter(BrandFastFilterViewModel brandFastFilterViewModel, int selector) {
        this.selector = selector;
        this.viewModel = brandFastFilterViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return BrandFastFilterViewModel$initAction$1.brandListState(this.viewModel, (IntentContext) obj);
            case 1:
                return BrandFastFilterViewModel$resetButtonPressed$1.brandListState(this.viewModel, (IntentContext) obj);
            // Any selector other than 0 or 1, for example 5 or -1, falls through to this branch.
            default:
                return BrandFastFilterViewModel$updateSelectedList$1.brandListState(this.viewModel, (IntentContext) obj);
        }
    }
}
