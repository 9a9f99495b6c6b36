/*
 * Serves as five View callbacks for SupportFragment through one Function1 class. invoke casts the
 * argument to View, hands it with the stored fragment to the static handler the index selects, and
 * returns that handler's result.
 */
package cyvizo.worker.ui.profile;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SupportFunction implements Function1 {
    public final SupportFragment fragment;
    // Selects which handler is called.
    public final int index;

    public SupportFunction(SupportFragment supportFragment, int i) {
        this.fragment = supportFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Indexes 0 to 3 call the handler with the same number. Index 4, and any value above it or
        // below 0, falls to bindControlsLambda4.
        switch (this.index) {
            case 0:
                return SupportFragment.bindControlsLambda0(this.fragment, (View) obj);
            case 1:
                return SupportFragment.bindControlsLambda1(this.fragment, (View) obj);
            case 2:
                return SupportFragment.bindControlsLambda2(this.fragment, (View) obj);
            case 3:
                return SupportFragment.bindControlsLambda3(this.fragment, (View) obj);
            default:
                return SupportFragment.bindControlsLambda4(this.fragment, (View) obj);
        }
    }
}
