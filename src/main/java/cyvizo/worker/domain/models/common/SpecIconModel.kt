/*
 * Parcelable pair of Base64 icon strings, one for the light theme and one for the dark theme.
 */
package cyvizo.worker.domain.models.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecIconModel(
    val lightIconBase64: String,
    val darkIconBase64: String
): Parcelable
