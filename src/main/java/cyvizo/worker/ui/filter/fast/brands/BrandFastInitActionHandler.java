/*
 * Wraps the static loadingState helper as a stateless Function1, casting its single argument to
 * IntentContext and returning the helper's result unchanged.
 */
package cyvizo.worker.ui.filter.fast.brands;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class BrandFastInitActionHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return BrandFastFilterViewModel$initAction$1.loadingState((IntentContext) obj);
    }
}
