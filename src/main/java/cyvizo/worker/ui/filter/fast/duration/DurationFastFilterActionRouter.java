/*
 * Wraps two static helpers that both take the same captured list and an IntentContext, picking one
 * by selector: 0 goes to the init helper and every other value to the update helper.
 */
package cyvizo.worker.ui.filter.fast.duration;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class DurationFastFilterActionRouter implements Function1 {
    public final int selector;
    /**
     * Stored by reference from the constructor, so later changes the caller makes to that list are
     * seen when invoke runs.
     */
    public final List durations;

    public DurationFastFilterActionRouter(ArrayList arrayList, int selector) {
        this.selector = selector;
        this.durations = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return DurationFastFilterViewModel$initAction$1.withFilteredDurations(this.durations, (IntentContext) obj);
            default:
                return DurationFastFilterViewModel$updateSelectedDuration$1.withUpdatedDurations(this.durations, (IntentContext) obj);
        }
    }
}
