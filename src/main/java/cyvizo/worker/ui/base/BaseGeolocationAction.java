/*
 * Passes a Dialog, the stored fragment and the stored boolean to a requestGeolocationPermissions
 * helper in one of two geolocation base classes.
 */
package cyvizo.worker.ui.base;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

public final class BaseGeolocationAction implements Function1 {
    public final int caseId;
    public final BaseFragment fragment;
    public final boolean flag;

    public BaseGeolocationAction(BaseFragment baseFragment, boolean flag, int caseId) {
        this.caseId = caseId;
        this.fragment = baseFragment;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // fragment is held as BaseFragment, so case 0 needs a BaseGeolocationDialogFragment and
        // any other value needs a BaseGeolocationFragment, or the cast throws.
        switch (this.caseId) {
            case 0:
                return BaseGeolocationDialogFragment.requestGeolocationPermissions$lambda$0((BaseGeolocationDialogFragment) this.fragment, this.flag, (Dialog) obj);
            default:
                return BaseGeolocationFragment.requestGeolocationPermissions$lambda$0((BaseGeolocationFragment) this.fragment, this.flag, (Dialog) obj);
        }
    }
}
