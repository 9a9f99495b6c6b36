/*
 * Stateless Function1 that casts its argument to IntentContext and returns whatever the static
 * reduceErrorState helper produces from it.
 */
package cyvizo.worker.ui.filter.main.brands;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class FilterBrandListErrorHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FilterBrandListViewModel$handleError$1.reduceErrorState((IntentContext) obj);
    }
}
