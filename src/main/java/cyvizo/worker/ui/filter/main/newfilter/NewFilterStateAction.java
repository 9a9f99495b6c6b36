package cyvizo.worker.ui.filter.main.newfilter;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

/**
 * Wraps one of four view model steps as a Function1 over an IntentContext. Selectors 0 to 2 are matched
 * explicitly, and any other value goes to uiAction$11.
 */
public final class NewFilterStateAction implements Function1 {
    public final int selector;
    public final NewFilterViewModel viewModel;

    public NewFilterStateAction(NewFilterViewModel newFilterViewModel, int selector) {
        this.selector = selector;
        this.viewModel = newFilterViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int selector = this.selector;
        NewFilterViewModel newFilterViewModel = this.viewModel;
        // The cast runs before dispatch, so a wrong argument type throws before the view model is
        // used.
        IntentContext intent = (IntentContext) arg;
        switch (selector) {
            case 0:
                return NewFilterViewModel$brandPressed$1.k(newFilterViewModel, intent);
            case 1:
                return NewFilterViewModel$newBrandListSelected$1.k(newFilterViewModel, intent);
            case 2:
                return NewFilterViewModel$resetPressed$1.k(newFilterViewModel, intent);
            default:
                return NewFilterViewModel$uiAction$11.k(newFilterViewModel, intent);
        }
    }
}
