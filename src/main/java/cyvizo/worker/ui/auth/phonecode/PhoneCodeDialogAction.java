/*
 * Routes one argument to a PhoneCodeFragment static helper chosen by caseId, passing the stored
 * fragment along with it.
 */
package cyvizo.worker.ui.auth.phonecode;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PhoneCodeDialogAction implements Function1 {
    public final int caseId;
    public final PhoneCodeFragment fragment;

    public PhoneCodeDialogAction(PhoneCodeFragment phoneCodeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = phoneCodeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 and 1 cast the argument to Dialog. Any other value, not just 2, treats it as the
        // View from the resend click.
        switch (this.caseId) {
            case 0:
                return PhoneCodeFragment.showInternalMockDialog$lambda$5$lambda$4(this.fragment, (Dialog) obj);
            case 1:
                return PhoneCodeFragment.notifyCodeExpiredDialog$lambda$7$lambda$6(this.fragment, (Dialog) obj);
            default:
                return PhoneCodeFragment.onResendCodeClick$lambda$16(this.fragment, (View) obj);
        }
    }
}
