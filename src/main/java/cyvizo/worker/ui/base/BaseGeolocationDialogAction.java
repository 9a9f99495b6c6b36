/*
 * Takes a Dialog and runs one of two geoRationaleDialog helpers of BaseGeolocationDialogFragment
 * with the stored fragment.
 */
package cyvizo.worker.ui.base;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

public final class BaseGeolocationDialogAction implements Function1 {
    public final int caseId;
    public final BaseGeolocationDialogFragment fragment;

    public BaseGeolocationDialogAction(BaseGeolocationDialogFragment baseGeolocationDialogFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = baseGeolocationDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Case 0 maps to the lambda$2 helper and every other value maps to lambda$1, so the helper
        // numbering runs opposite to caseId.
        switch (this.caseId) {
            case 0:
                return BaseGeolocationDialogFragment.geoRationaleDialog$lambda$2(this.fragment, (Dialog) obj);
            default:
                return BaseGeolocationDialogFragment.geoRationaleDialog$lambda$1(this.fragment, (Dialog) obj);
        }
    }
}
