/*
 * Parcelable location record in which the id, type and coordinates may each be null.
 */
package cyvizo.worker.domain.models.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import cyvizo.worker.clustering.core.LatLng

@Parcelize
data class LocationModel(
    val id: String?,
    val type: String?,
    val coordinates: LatLng?
): Parcelable
