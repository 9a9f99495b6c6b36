/*
 * Exposes two SelfEmployeeFailureStatusFragment View handlers through one Function1 class. The
 * index chosen at construction decides which handler receives the cast View and the fragment, and
 * that handler's result is returned.
 */
package cyvizo.worker.ui.profile;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SelfEmployeeFailureStatusFunction implements Function1 {
    public final SelfEmployeeFailureStatusFragment fragment;
    // Selects which handler is called.
    public final int index;

    public SelfEmployeeFailureStatusFunction(SelfEmployeeFailureStatusFragment selfEmployeeFailureStatusFragment, int i) {
        this.fragment = selfEmployeeFailureStatusFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only index 0 reaches bindControlsLambda0. Any other value, negatives included, uses
        // bindControlsLambda1.
        if (this.index != 0) {
            return SelfEmployeeFailureStatusFragment.bindControlsLambda1(this.fragment, (View) obj);
        }
        return SelfEmployeeFailureStatusFragment.bindControlsLambda0(this.fragment, (View) obj);
    }
}
