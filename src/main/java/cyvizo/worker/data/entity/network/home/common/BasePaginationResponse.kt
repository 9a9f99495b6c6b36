/*
 * Gson wrapper for paged responses: nullable pagination info from "pageBody" alongside a payload
 * of type T from "data".
 */
package cyvizo.worker.data.entity.network.home.common

import com.google.gson.annotations.SerializedName
import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData

open class BasePaginationResponse<T>(
    @SerializedName("pageBody")
    val page: PaginationResponseData?,
    @SerializedName("data")
    val realData: T,
)
