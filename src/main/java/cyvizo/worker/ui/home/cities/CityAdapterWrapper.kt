/*
 * Holds one city row: the city, the active search query and whether it is primary.
 */
package cyvizo.worker.ui.home.cities

import cyvizo.worker.domain.models.common.CityModel

data class CityAdapterWrapper(
    var query: String?,
    var city: CityModel,
    var isCityPrimary: Boolean
)
