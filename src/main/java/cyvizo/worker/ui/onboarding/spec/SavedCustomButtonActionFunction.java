/*
 * A stateless Function1: every instance forwards an orbit IntentContext to
 * SearchSpecOnBoardingViewModel$savedCustomButtonPressed$1 and returns its result.
 */
package cyvizo.worker.ui.onboarding.spec;

import kotlin.jvm.functions.Function1;

public final class SavedCustomButtonActionFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SearchSpecOnBoardingViewModel$savedCustomButtonPressed$1.apply((org.orbitmvi.orbit.syntax.simple.IntentContext) obj);
    }
}
