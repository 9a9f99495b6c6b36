/*
 * Two-argument callback that forwards a String and a Bundle to a fragment's result handler. Kind 1
 * goes to PhoneCodeFragment.onSupportResult, and every other kind goes to
 * SmsCodeFragment.showKeyboardOnFragmentResult. The owner is cast to the matching fragment type,
 * so pairing a kind with the other fragment throws ClassCastException.
 */
package util.dispatch;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

import cyvizo.worker.ui.auth.phonecode.PhoneCodeFragment;
import cyvizo.worker.ui.auth.smscode.SmsCodeFragment;

public final class ResultHandler implements Function2 {

    public final int kind;
    public final Object owner;

    public ResultHandler(Object fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 1:
                return PhoneCodeFragment.onSupportResult((PhoneCodeFragment) obj, (String) p0, (Bundle) p1);
            default:
                return SmsCodeFragment.showKeyboardOnFragmentResult((SmsCodeFragment) obj, (String) p0, (Bundle) p1);
        }
    }
}
