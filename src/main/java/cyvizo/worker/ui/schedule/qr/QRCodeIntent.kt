/*
 * User actions the QR sheet sends to its view model.
 */
package cyvizo.worker.ui.schedule.qr

sealed class QRCodeIntent{
    data object ClickCloseButton : QRCodeIntent()
    data object ClickSupportButton : QRCodeIntent()
}
