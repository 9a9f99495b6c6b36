/*
 * Takes a Dialog and calls either BaseActivity's minimum-version helper or GoogleUpdate's
 * completion helper, both with the stored activity.
 */
package cyvizo.worker.ui.base;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.utils.update.GoogleUpdate;

public final class BaseActivityDialogAction implements Function1 {
    public final int caseId;
    public final BaseActivity activity;

    public BaseActivityDialogAction(BaseActivity baseActivity, int caseId) {
        this.caseId = caseId;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any caseId other than 0 routes to GoogleUpdate, which sits in the utils.update package,
        // not this one.
        switch (this.caseId) {
            case 0:
                return BaseActivity.notifyMinVersionPassed$lambda$0(this.activity, (Dialog) obj);
            default:
                return GoogleUpdate.notifyUserCompleted$lambda$0(this.activity, (Dialog) obj);
        }
    }
}
