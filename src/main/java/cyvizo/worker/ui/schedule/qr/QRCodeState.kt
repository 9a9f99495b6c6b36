/*
 * Immutable UI state for the QR screen: optional string resource IDs, optional image data and two
 * flags for the empty-data layout.
 */
package cyvizo.worker.ui.schedule.qr

import android.graphics.Bitmap
import androidx.annotation.StringRes

data class QRCodeState(
    @StringRes val title: Int? = null,
    @StringRes val description: Int? = null,
    val qrCodeImage: String? = null,
    val showEmptyQRCodeIcon: Boolean = false,
    val showTelegramBotButton: Boolean = false,
    val qrImageBitmap: Bitmap? = null
) {
    /**
     * True only while all six fields keep their defaults.
     */
    val isEmpty: Boolean
        get() {
            return title == null && description == null && qrCodeImage == null && showEmptyQRCodeIcon.not() && showTelegramBotButton.not() && qrImageBitmap == null
        }

}
