/*
 * Routes a single-argument Kotlin callback to one of three static handlers on
 * FullScreenViewDialog. The selector fixed at construction chooses the handler and decides how the
 * argument is cast.
 */
package cyvizo.worker.ui.home.jobs.reservation;

import android.view.View;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FullScreenViewFunction implements Function1 {
    public final int selector;
    public final FullScreenViewDialog dialog;

    public FullScreenViewFunction(FullScreenViewDialog fullScreenViewDialog, int i) {
        selector = i;
        dialog = fullScreenViewDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = selector;
        FullScreenViewDialog fullScreenViewDialog = dialog;
        switch (i) {
            case 0:
                return FullScreenViewDialog.onCloseClicked(fullScreenViewDialog, (View) obj);
            case 1:
                return FullScreenViewDialog.onDeleteClicked(fullScreenViewDialog, (View) obj);
            // Any selector other than 0 or 1, negatives included, lands here and expects a File,
            // so passing a View throws ClassCastException.
            default:
                return FullScreenViewDialog.showPdfFile(fullScreenViewDialog, (File) obj);
        }
    }
}
