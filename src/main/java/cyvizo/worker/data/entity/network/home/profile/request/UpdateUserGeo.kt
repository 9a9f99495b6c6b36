/*
 * Location update body that can only be built through the companion create functions, each nesting
 * an UpdateCoordinates under the location and coordinates keys.
 */
package cyvizo.worker.data.entity.network.home.profile.request

import com.google.gson.annotations.SerializedName

/**
 * A private constructor keeps callers on the two factories below.
 */
class UpdateUserGeo private constructor(
        @SerializedName("location") val location: UpdateCoordinates) {

    class UpdateCoordinates(
            @SerializedName("coordinates") val coors: List<Double>?)

    companion object {
        fun create(lat: Double, lon: Double): UpdateUserGeo {
            // Latitude comes first, so create(55.7, 37.6) yields the coordinates list [55.7,
            // 37.6].
            return UpdateUserGeo(UpdateCoordinates(listOf(lat, lon)))
        }

        // Location without coordinates
        fun create(): UpdateUserGeo {
            return UpdateUserGeo(UpdateCoordinates(null))
        }
    }
}
