package cyvizo.worker.data.entity.network.home.geo

import cyvizo.worker.domain.models.geo.GeoDataNewModel

/**
 * The result carries no coordinates of its own, so toModel takes lat and lon from the caller and
 * maps the nested address.
 */
class GeoDataByCoordinateResponse(
    val title: String,
    val address: GeoDataAddressResponse
) {
    fun toModel(lat: Double, lon: Double) : GeoDataNewModel {
        return GeoDataNewModel(
            title = title,
            lat = lat,
            lon = lon,
            address = address.toModel()
        )
    }
}
