/*
 * Forwards a Kotlin one-argument callback to one of three static handlers picked by the caseId
 * fixed at construction. Ids 0 and 1 expect a StartCheckoutViewModel target with an Orbit
 * IntentContext input. Any other id, such as 2 or -1, expects a QRScannerFragment and a View.
 */
package cyvizo.worker.ui.profile.checkout;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class StartCheckoutDispatcher implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int caseId;
    /**
     * Its runtime type must match caseId, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public StartCheckoutDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                return StartCheckoutViewModel$continueButtonPressed$1.refreshCheckoutEnabled((StartCheckoutViewModel) target, (org.orbitmvi.orbit.syntax.simple.IntentContext) input);
            case 1:
                return StartCheckoutViewModel$handleError$1.refreshCheckoutEnabled((StartCheckoutViewModel) target, (org.orbitmvi.orbit.syntax.simple.IntentContext) input);
            default:
                return QRScannerFragment.onCloseButtonClicked((QRScannerFragment) target, (View) input);
        }
    }
}
