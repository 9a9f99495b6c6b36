/*
 * Wraps ClientApi calls for reference data and lookups: brands, cities, specs, required documents,
 * client logos, geo lookups and a fast-filter selection. It also builds the fixed list of promo
 * cards. List endpoints are unwrapped through realData, so callers get plain lists. Geocoder calls
 * take their full URL and API key from UrlProvider and send the query as text. No try/catch is
 * used, so ClientApi exceptions reach the caller.
 */
package cyvizo.worker.data.datasource

import cyvizo.worker.R
import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.entity.network.home.common.SpecResponse
import cyvizo.worker.data.entity.network.home.common.response.BrandResponse
import cyvizo.worker.data.entity.network.home.common.response.CityResponse
import cyvizo.worker.data.entity.network.home.documents.response.RequiredDocumentPaginationResponse
import cyvizo.worker.data.entity.network.home.filters.request.GeocoderRequestParameters
import cyvizo.worker.data.entity.network.home.filters.request.SelectFastFilterRequest
import cyvizo.worker.data.entity.network.home.filters.response.GeocoderYandexResponse
import cyvizo.worker.data.entity.network.home.geo.GeoDataByCoordinateResponse
import cyvizo.worker.data.entity.network.home.geo.GeoDataListByQueryResponse
import cyvizo.worker.ui.profile.promo.OnPromoClickIntent
import cyvizo.worker.ui.profile.promo.PromoModel
import okhttp3.ResponseBody

class InfoDataSource(private val api: ClientApi) {

    suspend fun getClientImageNew(clientId: String): ResponseBody =
        api.getClientLogoNew(clientId)

    suspend fun getBrandList(): List<BrandResponse> =
        api.getBrandList().realData

    suspend fun getCities(): List<CityResponse> =
        api.getCities().realData

    /**
     * This method and requestGeoSuggestions pass no UrlProvider URL or key, unlike the geocoder
     * methods below.
     */
    suspend fun requestGeoByCoordinates(lat: Double, lon: Double): GeoDataByCoordinateResponse =
        api.getGeoByCoordinates(lat, lon)

    suspend fun requestGeoSuggestions(query: String, limit: Int): GeoDataListByQueryResponse =
        api.getGeoSuggestions(query, limit)

    /**
     * limit defaults to 10 results. The address is sent unchanged as the query text.
     */
    suspend fun requestGeocoderByAddress(
        address: String,
        limit: Int = 10
    ): GeocoderYandexResponse = api.callYandexGeocodeByAddress(
        fullUrl = UrlProvider.yandexGeocoderUrl,
        query = address,
        apiKey = UrlProvider.getYandexApiKey(),
        limit = limit
    )

    /**
     * Reverse lookup reuses the address endpoint. Coordinates are joined as "lat,lon", for example
     * 55.75,37.61. sco is set to the LAT_LON server name to match that lat-first order, and JSON
     * output is requested. No limit is passed here.
     */
    suspend fun requestGeocoderByCoordinated(
        lat: Double,
        lon: Double
    ): GeocoderYandexResponse = api.callYandexGeocodeByAddress(
        fullUrl = UrlProvider.yandexGeocoderUrl,
        query = "$lat,$lon",
        apiKey = UrlProvider.getYandexApiKey(),
        format = GeocoderRequestParameters.GeocoderResponseType.JSON.serverName,
        sco = GeocoderRequestParameters.ScoResponseType.LAT_LON.serverName
    )

    /**
     * The response is discarded, so the caller learns of failure only through an exception.
     */
    suspend fun selectFastFilter(specRequest: SelectFastFilterRequest) {
        api.selectFastFilter(specRequest)
    }

    suspend fun getInfoSpecs(): List<SpecResponse> =
        api.getInfoSpecs().realData

    suspend fun getInfoDocs(): RequiredDocumentPaginationResponse =
        api.getDictionaryDocs()

    /**
     * Built locally, without any network call: four cards in fixed display order, each with string
     * and drawable resource ids. Links are read from UrlProvider on every call. The Telegram card
     * opens another app and carries an icon, while the other three open links and show an emoji
     * string.
     */
    @Suppress("LongMethod")
    fun getPromoList(): List<PromoModel> = listOf(
        PromoModel(
            title = R.string.promo_title_add_car,
            background = R.drawable.bg_promo_card,
            onClickIntent = OnPromoClickIntent.OpenLink(
                link = UrlProvider.bonusUrl
            ),
            emoji = R.string.promo_content_add_car
        ),
        PromoModel(
            title = R.string.promo_title_add_docs,
            background = R.drawable.bg_promo_card_1,
            onClickIntent = OnPromoClickIntent.OpenLink(UrlProvider.howToGetMedicalDocuments()),
            emoji = R.string.medical_document
        ),
        PromoModel(
            title = R.string.promo_title_write_in_telegram,
            background = R.drawable.bg_promo_card_2,
            onClickIntent = OnPromoClickIntent.OpenOtherApp(
                link = UrlProvider.supportTelegramLink
            ),
            icon = R.drawable.ic_promo_icon_tg
        ),

        PromoModel(
            title = R.string.promo_title_connect_giger,
            background = R.drawable.bg_promo_card_3,
            onClickIntent = OnPromoClickIntent.OpenLink(
                link = UrlProvider.gigerDirectory
            ),
            emoji = R.string.gigger_right_now
        )
    )
}
