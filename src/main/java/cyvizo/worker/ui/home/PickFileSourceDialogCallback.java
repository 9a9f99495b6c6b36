/*
 * Routes a clicked View to the PickFileSourceDialog's camera, gallery or file handler, chosen by
 * the kind fixed at construction, so one Function1 class backs three click actions.
 */
package cyvizo.worker.ui.home;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PickFileSourceDialogCallback implements Function1 {
    public final int kind;
    public final PickFileSourceDialog dialog;

    public PickFileSourceDialogCallback(PickFileSourceDialog pickFileSourceDialog, int kind) {
        this.kind = kind;
        this.dialog = pickFileSourceDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 means camera and kind 1 gallery; every other value, not just 2, selects the file
        // handler.
        switch (kind) {
            case 0:
                return PickFileSourceDialog.onCameraClicked(dialog, (View) obj);
            case 1:
                return PickFileSourceDialog.onGalleryClicked(dialog, (View) obj);
            default:
                return PickFileSourceDialog.onFileClicked(dialog, (View) obj);
        }
    }
}
