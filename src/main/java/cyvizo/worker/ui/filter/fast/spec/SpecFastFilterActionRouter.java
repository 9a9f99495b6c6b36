/*
 * Dispatches a Function1 call to one of three static withSpecItems helpers, each on a different
 * helper class of SpecFastFilterViewModel, using the selector given at construction. All three
 * receive the stored view model plus the IntentContext argument, and selector 2 or any value other
 * than 0 and 1 takes the last branch.
 */
package cyvizo.worker.ui.filter.fast.spec;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class SpecFastFilterActionRouter implements Function1 {
    public final int selector;
    public final SpecFastFilterViewModel viewModel;

    public SpecFastFilterActionRouter(SpecFastFilterViewModel specFastFilterViewModel, int selector) {
        this.selector = selector;
        this.viewModel = specFastFilterViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return SpecFastFilterViewModel$1.withSpecItems(this.viewModel, (IntentContext) obj);
            case 1:
                return SpecFastFilterViewModel$resetButtonPressed$1.withSpecItems(this.viewModel, (IntentContext) obj);
            default:
                return SpecFastFilterViewModel$updateSelectedList$1.withSpecItems(this.viewModel, (IntentContext) obj);
        }
    }
}
