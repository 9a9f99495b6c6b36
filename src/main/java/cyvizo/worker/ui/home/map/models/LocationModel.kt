/*
 * A map target, given as a centre plus either a radius in kilometres or a zoom level.
 */
package cyvizo.worker.ui.home.map.models

import cyvizo.worker.clustering.core.LatLng

sealed class LocationModel {
    data class LocationByRadius(val latLng: LatLng, val radiusInKm: Double) : LocationModel()
    data class LocationByZoom(val latLng: LatLng, val zoom: Float, val forced: Boolean = false) : LocationModel()
}
