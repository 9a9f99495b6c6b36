package cyvizo.worker.data.entity.network.home.geo

import cyvizo.worker.domain.models.geo.GeoDataAddressModel

/**
 * Maps a geocoder address to GeoDataAddressModel, keeping only city, street and house number.
 * countryName and district are read but dropped.
 */
class GeoDataAddressResponse(
    val city: String?,
    val street: String?,
    val houseNumber: String?,
    val countryName: String?,
    val district: String?
) {
    fun toModel() : GeoDataAddressModel {
        return GeoDataAddressModel(
            city = city,
            street = street,
            houseNumber = houseNumber
        )
    }
}
