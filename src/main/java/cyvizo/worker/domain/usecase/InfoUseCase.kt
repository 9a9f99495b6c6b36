/*
 * Forwards each request unchanged to IInfoRepository: promos, brands, specs, cities, required
 * documents, client images and geocoding by address or coordinates. getFastFilterBrandList is the
 * only method that adds logic, and getPromoList is the only one that does not suspend.
 */
package cyvizo.worker.domain.usecase

import cyvizo.worker.domain.models.common.BrandModel
import cyvizo.worker.domain.models.common.CityModel
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.domain.repository.IInfoRepository
import cyvizo.worker.ui.profile.promo.PromoModel

class InfoUseCase(
    private val repository: IInfoRepository,
) {
    fun getPromoList(): List<PromoModel> = repository.getPromoList()
    suspend fun getBrandList() = repository.getBrandList()
    suspend fun getInfoSpecs() = repository.getInfoSpecs()
    suspend fun getCities(): List<CityModel> = repository.getCities()
    suspend fun getRequiredDocs() = repository.getRequiredDocs()
    /**
     * Fetches the full brand list on every call and keeps only brands with isTop set.
     */
    suspend fun getFastFilterBrandList(): List<BrandModel> = repository.getBrandList().filter { it.isTop }
    suspend fun getClientImageNew(id: String) = repository.getClientImageNew(id)
    suspend fun getGeoByAddress(
        address: String,
        limit: Int,
    ): List<GeoDataNewModel> = repository.getGeoByAddress(address, limit)

    suspend fun getGeoByCoordinates(
        lat: Double,
        lon: Double,
    ): List<GeoDataNewModel> = repository.getGeoByCoordinates(lat, lon)
}
