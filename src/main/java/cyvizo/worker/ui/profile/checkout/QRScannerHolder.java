/*
 * Only stores a QRScannerFragment reference in a final field and has no behaviour of its own.
 */
package cyvizo.worker.ui.profile.checkout;

public final class QRScannerHolder {
    public final QRScannerFragment fragment;

    public QRScannerHolder(QRScannerFragment qRScannerFragment) {
        this.fragment = qRScannerFragment;
    }
}
