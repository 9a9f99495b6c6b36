/*
 * Turns each possible source of the starting camera position into a zoom-based LocationModel,
 * built when the strategy is created and read through model.
 */
package cyvizo.worker.ui.home.map.models

import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.domain.models.common.CityModel

internal sealed class MapCameraStrategy(val model: LocationModel) {
    // Fallback camera position when no location is known
    data object Unknown : MapCameraStrategy(
        LocationModel.LocationByZoom(LatLng(55.756079, 37.619766), 10F)
    )

    /**
     * Copies the location's coordinates into the clustering LatLng type, with zoom fixed at 10 as
     * in ProfileLocation.
     */
    data class UserLocation(val userLocation: AppLatLng) : MapCameraStrategy(
        LocationModel.LocationByZoom(
            latLng = LatLng(userLocation.latitude, userLocation.longitude),
            zoom = 10f,
        )
    )

    data class ProfileLocation(val profileLocation: LatLng) : MapCameraStrategy(
        LocationModel.LocationByZoom(
            latLng = profileLocation,
            zoom = 10f,
        )
    )

    /**
     * Zoom comes from the city and is converted to Float, so it can differ from the fixed 10 used
     * above.
     */
    data class CustomLocationCity(val city: CityModel) : MapCameraStrategy(
        LocationModel.LocationByZoom(LatLng(city.lat, city.lon), city.zoom.toFloat())
    )
}
