/*
 * App review body with a required integer rating and review text that may be null.
 */
package cyvizo.worker.data.entity.network.home.job.request

data class SendAppReviewRequest(
    val review: String?,
    val rating: Int
)
