/*
 * Implements a two-argument function bound to one ConfirmPhotoFragment, where the construction
 * index selects the helper: 0 and 1 take a String and a Bundle, and any other index takes a view
 * state and a ViewSingleDocumentInSchedule.
 */
package cyvizo.worker.ui.schedule.jobcard.photo;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

import cyvizo.worker.ui.view.home.ViewSingleDocumentInSchedule;

public final class ConfirmPhotoDispatchFunction2 implements Function2 {
    public final ConfirmPhotoFragment fragment;
    public final int index;

    public ConfirmPhotoDispatchFunction2(ConfirmPhotoFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object other) {
        int i = this.index;
        ConfirmPhotoFragment fragment = this.fragment;
        switch (i) {
            case 0:
                return ConfirmPhotoFragment.onCameraResult$lambda$15(fragment, (String) obj, (Bundle) other);
            case 1:
                return ConfirmPhotoFragment.onPickResult$lambda$16(fragment, (String) obj, (Bundle) other);
            // Every index besides 0 and 1 reaches this branch, so String and Bundle arguments sent
            // to such an instance throw ClassCastException.
            default:
                return ConfirmPhotoFragment.onRetryUpload$lambda$27(fragment,
                        (ViewSingleDocumentInSchedule.Companion.ViewState) obj, (ViewSingleDocumentInSchedule) other);
        }
    }
}
