/*
 * Bundles an optional title, description and QR bitmap into a Parcelable whose fields all default
 * to null.
 */
package cyvizo.worker.ui.schedule.jobcard.models

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QrCodeDataUIModel(
    val title: Int? = null,
    val description: Int? = null,
    val qrBitmap: Bitmap? = null
): Parcelable
