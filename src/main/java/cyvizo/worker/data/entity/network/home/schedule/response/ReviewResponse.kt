/*
 * Review holding a rating and optional text, passed to ReviewModel by position.
 */
package cyvizo.worker.data.entity.network.home.schedule.response

import cyvizo.worker.domain.models.schedule.ReviewModel

class ReviewResponse(
    val rating: Int,
    val text: String?,
) {
    fun toModel() = ReviewModel(rating, text)
}
