/*
 * Lets a SearchSpecOnBoardingViewModel's intent steps be passed around as Function1 values, with
 * the kind deciding which step runs once an IntentContext is supplied.
 */
package cyvizo.worker.ui.onboarding.spec;

import kotlin.jvm.functions.Function1;

/**
 * Binds one of three view-model actions to viewModel, passing the IntentContext argument through. Kinds
 * other than 0 and 1 run specItemPressed.
 */
public final class SearchSpecOnBoardingActionFunction implements Function1 {
    public final int kind;
    /**
     * Held for the lifetime of this function object and passed first to every step.
     */
    public final SearchSpecOnBoardingViewModel viewModel;

    public SearchSpecOnBoardingActionFunction(SearchSpecOnBoardingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // If obj is not an IntentContext, the cast throws ClassCastException before any step runs.
        // Otherwise the step's result is returned unchanged.
        switch (this.kind) {
            case 0:
                return SearchSpecOnBoardingViewModel$initAction$1.apply(this.viewModel, (org.orbitmvi.orbit.syntax.simple.IntentContext) obj);
            case 1:
                return SearchSpecOnBoardingViewModel$resetButtonPressed$1.apply(this.viewModel, (org.orbitmvi.orbit.syntax.simple.IntentContext) obj);
            default:
                return SearchSpecOnBoardingViewModel$specItemPressed$1.apply(this.viewModel, (org.orbitmvi.orbit.syntax.simple.IntentContext) obj);
        }
    }
}
