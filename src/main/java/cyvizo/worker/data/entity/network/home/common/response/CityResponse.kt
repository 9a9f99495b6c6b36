package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.domain.models.common.CityModel

class CityResponse(
    val name: String,
    val lon: Double,
    val lat: Double,
    val zoom: Int,
) {
    /**
     * The name doubles as the id, so two cities with the same name share one id.
     */
    fun toModel() = CityModel(
        name = name,
        lon = lon,
        lat = lat,
        zoom = zoom,
    )
}
