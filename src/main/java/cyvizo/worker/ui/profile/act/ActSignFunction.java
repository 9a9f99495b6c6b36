/*
 * Gives ActSignFragment seven Function1 callbacks through one class, chosen by the index set at
 * construction. invoke casts the argument and forwards it with the fragment to a static
 * pdfSignLoading, pdfLoading, bindControls or onViewCreated handler, then returns that handler's
 * result.
 */
package cyvizo.worker.ui.profile.act;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.common.models.Outcome;

public final class ActSignFunction implements Function1 {
    public final ActSignFragment fragment;
    // Selects which handler is called.
    public final int index;

    public ActSignFunction(ActSignFragment actSignFragment, int i) {
        this.fragment = actSignFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Indexes 0 and 3 take an Outcome. Every other index, including the default branch for 6
        // and above or for negatives, takes a View.
        switch (this.index) {
            case 0:
                return ActSignFragment.pdfSignLoadingLambda3(this.fragment, (Outcome) obj);
            case 1:
                return ActSignFragment.pdfLoadingLambda1(this.fragment, (View) obj);
            case 2:
                return ActSignFragment.bindControlsLambda0(this.fragment, (View) obj);
            case 3:
                return ActSignFragment.bindControlsLambda2(this.fragment, (Outcome) obj);
            case 4:
                return ActSignFragment.pdfSignLoadingLambda8(this.fragment, (View) obj);
            case 5:
                return ActSignFragment.onViewCreatedLambda9(this.fragment, (View) obj);
            default:
                return ActSignFragment.pdfSignLoadingLambda5(this.fragment, (View) obj);
        }
    }
}
