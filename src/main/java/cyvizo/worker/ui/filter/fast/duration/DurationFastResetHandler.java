/*
 * Stateless Function1 that hands its IntentContext argument to the static withDefaultDurations
 * helper and returns its result.
 */
package cyvizo.worker.ui.filter.fast.duration;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class DurationFastResetHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return DurationFastFilterViewModel$resetButtonPressed$1.withDefaultDurations((IntentContext) obj);
    }
}
