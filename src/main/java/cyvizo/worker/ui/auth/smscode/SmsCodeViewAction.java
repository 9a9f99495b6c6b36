/*
 * Forwards a clicked View or a Dialog to one of three SmsCodeFragment static helpers, along with
 * the stored fragment.
 */
package cyvizo.worker.ui.auth.smscode;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SmsCodeViewAction implements Function1 {
    public final int caseId;
    public final SmsCodeFragment fragment;

    public SmsCodeViewAction(SmsCodeFragment smsCodeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = smsCodeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Case 0 expects the View from the request-new-code click. Case 1 and the default both
        // expect a Dialog for the two notifyCodeInvalid helpers, so a View there throws
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                return SmsCodeFragment.onRequestNewCodeClick$lambda$16(this.fragment, (View) obj);
            case 1:
                return SmsCodeFragment.notifyCodeInvalid$lambda$44$lambda$43(this.fragment, (Dialog) obj);
            default:
                return SmsCodeFragment.notifyCodeInvalid$lambda$46$lambda$45(this.fragment, (Dialog) obj);
        }
    }
}
