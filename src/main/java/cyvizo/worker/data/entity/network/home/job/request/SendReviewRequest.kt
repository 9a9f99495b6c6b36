/*
 * Review body with a required integer rating and text that may be null.
 */
package cyvizo.worker.data.entity.network.home.job.request

data class SendReviewRequest(
    val text: String?,
    val rating: Int
)
