/*
 * Gson wrapper that reads a response's "data" field as realData of type T.
 */
package cyvizo.worker.data.entity.network.home.common

import com.google.gson.annotations.SerializedName

open class BaseListResponse<T>(
    @SerializedName("data")
    val realData: T
)
