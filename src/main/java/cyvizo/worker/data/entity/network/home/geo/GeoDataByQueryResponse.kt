package cyvizo.worker.data.entity.network.home.geo

import cyvizo.worker.domain.models.geo.GeoDataNewModel

/**
 * A search hit that carries its own coordinates; toModel copies title, lat and lon and maps the
 * nested address.
 */
class GeoDataByQueryResponse(
    val title: String,
    val lat: Double,
    val lon: Double,
    val address: GeoDataAddressResponse
) {
    fun toModel() : GeoDataNewModel {
        return GeoDataNewModel(
            title = title,
            lat = lat,
            lon = lon,
            address = address.toModel()
        )
    }
}
