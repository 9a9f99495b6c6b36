/*
 * Wraps a FilterSpecListViewModel step as a Function1 over an Orbit IntentContext, with the type
 * of the captured target depending on the selector. Selectors 0 and 1 treat the target as the
 * FilterSpecListViewModel and call initAction$1 or updateSelectedList$1. Any other selector treats
 * the same field as a List and calls uiAction$1.
 */
package cyvizo.worker.ui.filter.main.specs;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class FilterSpecListViewModelAction implements Function1 {
    public final int selector;
    public final Object target;

    public FilterSpecListViewModelAction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return FilterSpecListViewModel$initAction$1.k((FilterSpecListViewModel) target, (IntentContext) arg);
            case 1:
                return FilterSpecListViewModel$updateSelectedList$1.k((FilterSpecListViewModel) target, (IntentContext) arg);
            default:
                return FilterSpecListViewModel$uiAction$1.k((List) target, (IntentContext) arg);
        }
    }
}
