/*
 * User actions on the job review screen: picking a star rating, typing review text, and pressing
 * back or send.
 */
package cyvizo.worker.ui.schedule.states.review.models

import androidx.annotation.IntRange

sealed class SendJobReviewIntent {
    data class RatingPressed(@IntRange val rating: Int) : SendJobReviewIntent()
    data class ReviewWritten(val review: String) : SendJobReviewIntent()
    data object BackBtnPressed : SendJobReviewIntent()
    data object SendBtnPressed : SendJobReviewIntent()
}
