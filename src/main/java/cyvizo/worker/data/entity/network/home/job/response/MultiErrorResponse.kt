package cyvizo.worker.data.entity.network.home.job.response

import v3.b_2

/**
 * Pairs an id with an error message that may be null.
 */
data class MultiErrorResponse(
    @b_2("id") val id: String,
    @b_2("error") val error: String?
)
