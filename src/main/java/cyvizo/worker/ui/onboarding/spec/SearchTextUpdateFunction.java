package cyvizo.worker.ui.onboarding.spec;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Captures items and lambda at construction, and each invoke passes that same pair along with the
 * IntentContext argument.
 */
public final class SearchTextUpdateFunction implements Function1 {
    public final List items;
    public final boolean lambda;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SearchSpecOnBoardingViewModel$updateSearchText$1.apply(this.items, this.lambda, (org.orbitmvi.orbit.syntax.simple.IntentContext) obj);
    }

    public SearchTextUpdateFunction(ArrayList items, boolean lambda) {
        this.items = items;
        this.lambda = lambda;
    }
}
