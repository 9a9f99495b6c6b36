/*
 * Adapts a one-argument Kotlin function taking a View into a call on a
 * DocErrorAdviceBottomDialogFragment: id 0 runs its close handler and any other id runs its load
 * handler.
 */
package cyvizo.worker.ui.profile.documents;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DocErrorAdviceViewFunction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    public final DocErrorAdviceBottomDialogFragment fragment;

    public DocErrorAdviceViewFunction(DocErrorAdviceBottomDialogFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int lambdaId = this.lambdaId;
        DocErrorAdviceBottomDialogFragment docErrorAdviceBottomDialogFragment = this.fragment;
        // The argument must be a View, since anything else fails with ClassCastException before
        // either handler runs.
        View view = (View) arg;
        switch (lambdaId) {
            case 0:
                docErrorAdviceBottomDialogFragment.onCloseClick(view);
                // Unit.INSTANCE is returned because the handler calls produce no value here, but
                // Function1 must still yield one.
                return Unit.INSTANCE;
            default:
                docErrorAdviceBottomDialogFragment.onLoadClick(view);
                return Unit.INSTANCE;
        }
    }
}
