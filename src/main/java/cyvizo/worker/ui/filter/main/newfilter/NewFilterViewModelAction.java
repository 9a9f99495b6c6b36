/*
 * Represents each of several view model steps that need no captured data as a Function1 value,
 * told apart only by an int.
 */
package cyvizo.worker.ui.filter.main.newfilter;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

/**
 * Captures nothing but the selector, which picks one of nine steps applied to the IntentContext argument.
 */
public final class NewFilterViewModelAction implements Function1 {
    public final int selector;

    public NewFilterViewModelAction(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // The cast comes before the switch, so a wrong argument type fails regardless of the
        // selector.
        IntentContext intent = (IntentContext) arg;
        switch (this.selector) {
            case 0:
                return NewFilterViewModel$findCurrentLocationPressed$1.k(intent);
            case 1:
                return NewFilterViewModel$handleError$1.k(intent);
            // Selectors 2 and 3 both use NewFilterViewModel$saveFilterPressed$1, but they call its
            // l and k members respectively.
            case 2:
                return NewFilterViewModel$saveFilterPressed$1.l(intent);
            case 3:
                return NewFilterViewModel$saveFilterPressed$1.k(intent);
            case 4:
                return NewFilterViewModel$uiAction$10.k(intent);
            case 5:
                return NewFilterViewModel$uiAction$6.k(intent);
            case 6:
                return NewFilterViewModel$uiAction$7.k(intent);
            case 7:
                return NewFilterViewModel$uiAction$8.k(intent);
            // Selector 8 reaches this branch, and so does any value outside 0 to 7.
            default:
                return NewFilterViewModel$updateAddressText$1.k(intent);
        }
    }
}
