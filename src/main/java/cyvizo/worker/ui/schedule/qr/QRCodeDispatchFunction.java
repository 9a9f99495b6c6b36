/*
 * Bundles four one-argument behaviours of the QR code screen into one Function1 class: three
 * forward a View to QRCodeBottomFragment helpers, one passes an IntentContext to a QRCodeViewModel
 * helper. The int given at construction decides which runs, and invoke returns that helper's
 * result unchanged.
 */
package cyvizo.worker.ui.schedule.qr;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.schedule.jobcard.models.QrCodeDataUIModel;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

/**
 * Indices 0 to 2 need a QRCodeBottomFragment target and a View argument. Any other index needs a
 * QrCodeDataUIModel target and an IntentContext context.
 */
public final class QRCodeDispatchFunction implements Function1 {
    public final Object target;
    public final int index;

    public QRCodeDispatchFunction(Object me, int i) {
        this.index = i;
        this.target = me;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        // The target is cast inside each branch rather than up front, since this field holds a
        // fragment or a UI model depending on the index.
        Object target = this.target;
        switch (i) {
            case 0:
                return QRCodeBottomFragment.onViewCreated$lambda$6$lambda$4((QRCodeBottomFragment) target, (View) obj);
            case 1:
                return QRCodeBottomFragment.onViewCreated$lambda$6$lambda$5((QRCodeBottomFragment) target, (View) obj);
            case 2:
                return QRCodeBottomFragment.onViewCreated$lambda$6$lambda$7((QRCodeBottomFragment) target, (View) obj);
            default:
                return QRCodeViewModel$initAction$1.invoke$lambda$0((QrCodeDataUIModel) target, (IntentContext) obj);
        }
    }
}
