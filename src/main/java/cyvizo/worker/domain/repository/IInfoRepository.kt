/*
 * Declares calls for reference data: specs, brands, cities, required documents, promo entries,
 * client images, and geocoding by address or by coordinates.
 */
package cyvizo.worker.domain.repository

import cyvizo.worker.domain.models.common.BrandModel
import cyvizo.worker.domain.models.common.CityModel
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.models.documents.RequiredDocumentModel
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.ui.profile.promo.PromoModel

import okhttp3.ResponseBody

interface IInfoRepository {

    suspend fun getInfoSpecs(): List<SpecModel>

    suspend fun getBrandList(): List<BrandModel>

    suspend fun getGeoByAddress(address: String, limit: Int): List<GeoDataNewModel>

    suspend fun getGeoByCoordinates(lat: Double, lon: Double): List<GeoDataNewModel>

    /**
     * This is the only member here that is not suspend, so the promo list can be read outside a
     * coroutine.
     */
    fun getPromoList(): List<PromoModel>

    /**
     * Returns a raw OkHttp ResponseBody, so the caller must read the image bytes and close the
     * body.
     */
    suspend fun getClientImageNew(id: String): ResponseBody

    suspend fun getCities(): List<CityModel>

    suspend fun getRequiredDocs(): List<RequiredDocumentModel>
}
