package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.domain.models.common.CityModel

class CityResponse(
    val name: String,
    val lon: Double,
    val lat: Double,
    val zoom: Int,
) {
    /**
     * A city is known by its name alone.
     */
    fun toModel() = CityModel(
        name = name,
        lon = lon,
        lat = lat,
        zoom = zoom,
    )
}
