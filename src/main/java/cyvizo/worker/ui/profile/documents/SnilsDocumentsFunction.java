/*
 * Runs one of two SnilsDocumentsFragment actions from a Function1: id 0 submits using a View
 * argument, and any other id dismisses and retries using a Dialog argument.
 */
package cyvizo.worker.ui.profile.documents;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnilsDocumentsFunction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    public final SnilsDocumentsFragment fragment;

    public SnilsDocumentsFunction(SnilsDocumentsFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int lambdaId = this.lambdaId;
        SnilsDocumentsFragment snilsDocumentsFragment = this.fragment;
        // The cast sits inside each branch, so the argument type must match the chosen id. Both
        // branches return Unit.INSTANCE.
        switch (lambdaId) {
            case 0:
                snilsDocumentsFragment.submitSnils((View) arg);
                return Unit.INSTANCE;
            default:
                snilsDocumentsFragment.dismissAndRetry((Dialog) arg);
                return Unit.INSTANCE;
        }
    }
}
