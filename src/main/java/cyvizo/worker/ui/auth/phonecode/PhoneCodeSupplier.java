/*
 * Returns the result of one of two PhoneCodeFragment helpers for the stored fragment, chosen by
 * caseId.
 */
package cyvizo.worker.ui.auth.phonecode;

import kotlin.jvm.functions.Function0;

public final class PhoneCodeSupplier implements Function0 {
    public final int caseId;
    public final PhoneCodeFragment fragment;

    public PhoneCodeSupplier(PhoneCodeFragment phoneCodeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = phoneCodeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 builds the view-model parameters. Every other value runs the back-handler helper.
        switch (this.caseId) {
            case 0:
                return PhoneCodeFragment.createViewModelParams$lambda$0(this.fragment);
            default:
                return PhoneCodeFragment.setupBackHandler$lambda$14(this.fragment);
        }
    }
}
