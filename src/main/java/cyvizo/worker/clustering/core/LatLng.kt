package cyvizo.worker.clustering.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The app's own coordinate pair (degrees), used by the map, the job cache and the network entities.
 */
@Parcelize
data class LatLng(
    val lat: Double,
    val lon: Double
) : Parcelable
