/*
 * Turns InfoDataSource responses into domain models for reference data, geocoding, images, promos
 * and required documents. Brands and specs are cached in memory for the life of this instance.
 * Every other call goes to the source each time.
 */
package cyvizo.worker.data.repository

import cyvizo.worker.data.datasource.InfoDataSource
import cyvizo.worker.domain.models.common.BrandModel
import cyvizo.worker.domain.models.common.CityModel
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.models.documents.RequiredDocumentModel
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.domain.repository.IInfoRepository
import cyvizo.worker.ui.profile.promo.PromoModel

import okhttp3.ResponseBody

class InfoRepositoryImpl(
    private val source: InfoDataSource
) : IInfoRepository {

    /**
     * Null means not loaded yet. Any loaded list is kept, including an empty one, and is never
     * refreshed or cleared.
     */
    private var brandList: List<BrandModel>? = null

    private var infoSpecs: List<SpecModel>? = null

    override suspend fun getBrandList(): List<BrandModel> {
        brandList?.let { return it }
        brandList = source.getBrandList().map { it.toModel() }
        return brandList ?: emptyList<BrandModel>()
    }

    override suspend fun getCities(): List<CityModel> {
        return source.getCities().map {
            it.toModel()
        }
    }

    /**
     * The raw body is returned unparsed, so the caller must read and close it.
     */
    override suspend fun getClientImageNew(id: String): ResponseBody {
        return source.getClientImageNew(id)
    }

    override suspend fun getGeoByAddress(address: String, limit: Int): List<GeoDataNewModel> {
        // Only the data list of the suggestion response is mapped. The limit is passed through
        // unchecked.
        return source.requestGeoSuggestions(address, limit).data.map { it.toModel() }
    }

    override suspend fun getGeoByCoordinates(lat: Double, lon: Double): List<GeoDataNewModel> {
        // The source returns one result for the point, mapped with the query coordinates and
        // wrapped so that the return type matches getGeoByAddress.
        val result = source.requestGeoByCoordinates(lat, lon).toModel(lat, lon)
        return listOf(result)
    }

    override suspend fun getInfoSpecs(): List<SpecModel> {
        infoSpecs?.let { return it }
        // Cached just like brands. A failed source call stores nothing, so the next call tries
        // again.
        infoSpecs = source.getInfoSpecs().map { it.toModel() }
        return infoSpecs ?: emptyList<SpecModel>()
    }

    override fun getPromoList(): List<PromoModel> {
        // Non-suspending: the list comes back from the source as-is, with no mapping.
        return source.getPromoList()
    }

    override suspend fun getRequiredDocs(): List<RequiredDocumentModel> {
        // mapNotNull drops every document whose toModel returns null, so the result can be shorter
        // than realData.
        return source.getInfoDocs().realData.mapNotNull { it.toModel() }
    }
}
