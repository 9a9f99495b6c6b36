/*
 * Wraps several TakeJobRequest entries under the orders key so they go in one body.
 */
package cyvizo.worker.data.entity.network.home.job.request

import com.google.gson.annotations.SerializedName

data class TakeMultiJobRequest(
    @SerializedName("orders")
    private val orders: List<TakeJobRequest>?
)
