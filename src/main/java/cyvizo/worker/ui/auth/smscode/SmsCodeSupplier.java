/*
 * Returns the result of one of two SmsCodeFragment helpers for the stored fragment, chosen by
 * caseId.
 */
package cyvizo.worker.ui.auth.smscode;

import kotlin.jvm.functions.Function0;

public final class SmsCodeSupplier implements Function0 {
    public final int caseId;
    public final SmsCodeFragment fragment;

    public SmsCodeSupplier(SmsCodeFragment smsCodeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = smsCodeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The mapping is the reverse of PhoneCodeSupplier: 0 runs the back handler and any other
        // value builds the view-model parameters.
        switch (this.caseId) {
            case 0:
                return SmsCodeFragment.setupBackHandler$lambda$42(this.fragment);
            default:
                return SmsCodeFragment.createViewModelParams$lambda$0(this.fragment);
        }
    }
}
