/*
 * Serves as five View callbacks for SelfEmployeeGetStatusFragment through one Function1 class.
 * invoke casts its argument to View, passes it with the stored fragment to the handler the index
 * picks, and returns that handler's result.
 */
package cyvizo.worker.ui.profile;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SelfEmployeeGetStatusFunction implements Function1 {
    public final SelfEmployeeGetStatusFragment fragment;
    // Selects which handler is called.
    public final int index;

    public SelfEmployeeGetStatusFunction(SelfEmployeeGetStatusFragment selfEmployeeGetStatusFragment, int i) {
        this.fragment = selfEmployeeGetStatusFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Indexes 0 to 3 map to the handler with the same number. Index 4 and any other value,
        // including negatives, go to bindControlsLambda4.
        switch (this.index) {
            case 0:
                return SelfEmployeeGetStatusFragment.bindControlsLambda0(this.fragment, (View) obj);
            case 1:
                return SelfEmployeeGetStatusFragment.bindControlsLambda1(this.fragment, (View) obj);
            case 2:
                return SelfEmployeeGetStatusFragment.bindControlsLambda2(this.fragment, (View) obj);
            case 3:
                return SelfEmployeeGetStatusFragment.bindControlsLambda3(this.fragment, (View) obj);
            default:
                return SelfEmployeeGetStatusFragment.bindControlsLambda4(this.fragment, (View) obj);
        }
    }
}
