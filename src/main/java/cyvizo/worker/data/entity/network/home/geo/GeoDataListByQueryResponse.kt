package cyvizo.worker.data.entity.network.home.geo

import com.google.gson.annotations.SerializedName

/**
 * Gson fills data from the JSON field named results.
 */
class GeoDataListByQueryResponse(
    @SerializedName("results")
    val data: List<GeoDataByQueryResponse>
)
