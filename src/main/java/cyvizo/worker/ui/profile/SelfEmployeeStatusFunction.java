/*
 * Wraps two SelfEmployeeStatusFragment View handlers in one Function1 class, choosing between them
 * by the stored index and returning the chosen handler's result.
 */
package cyvizo.worker.ui.profile;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SelfEmployeeStatusFunction implements Function1 {
    public final SelfEmployeeStatusFragment fragment;
    // Selects which handler is called.
    public final int index;

    public SelfEmployeeStatusFunction(SelfEmployeeStatusFragment selfEmployeeStatusFragment, int i) {
        this.fragment = selfEmployeeStatusFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 uses bindControlsLambda1, and all other values, negatives included, use
        // bindControlsLambda3.
        if (this.index != 0) {
            return SelfEmployeeStatusFragment.bindControlsLambda3(this.fragment, (View) obj);
        }
        return SelfEmployeeStatusFragment.bindControlsLambda1(this.fragment, (View) obj);
    }
}
