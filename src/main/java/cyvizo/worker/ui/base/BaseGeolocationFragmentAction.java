/*
 * Forwards one argument and the stored fragment to a BaseGeolocationFragment static helper chosen
 * by caseId.
 */
package cyvizo.worker.ui.base;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

public final class BaseGeolocationFragmentAction implements Function1 {
    public final int caseId;
    public final BaseGeolocationFragment fragment;

    public BaseGeolocationFragmentAction(BaseGeolocationFragment baseGeolocationFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = baseGeolocationFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Case 0 casts the argument to the materialdialogs e_2 type, not Dialog. Case 1 and the
        // default both expect a Dialog for the two dismissAndOpenAppSettings helpers.
        switch (this.caseId) {
            case 0:
                return BaseGeolocationFragment.rationaleDialog$lambda$2(this.fragment, (com.afollestad.materialdialogs.e_2) obj);
            case 1:
                return BaseGeolocationFragment.dismissAndOpenAppSettings$lambda$0(this.fragment, (Dialog) obj);
            default:
                return BaseGeolocationFragment.dismissAndOpenAppSettings$lambda$4(this.fragment, (Dialog) obj);
        }
    }
}
