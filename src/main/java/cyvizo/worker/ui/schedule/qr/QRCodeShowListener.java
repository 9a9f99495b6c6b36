/*
 * Forwards the dialog-shown callback and its DialogInterface to a static QRCodeBottomFragment
 * helper, holding no state of its own.
 */
package cyvizo.worker.ui.schedule.qr;

import android.content.DialogInterface;

public final class QRCodeShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        QRCodeBottomFragment.onViewCreated$lambda$3(dialogInterface);
    }
}
