package cyvizo.worker.data.entity.network.home.job.request

import v3.b_2

/**
 * Batches several TakeJobRequest entries into one request; the list may be null.
 */
data class TakeMultiJobRequest(
    @b_2("orders")
    private val orders: List<TakeJobRequest>?
)
