/*
 * One-off review screen events: navigate back, noting whether the review was sent, or show an
 * error.
 */
package cyvizo.worker.ui.schedule.states.review.models

sealed class SendJobReviewSideEffect {
    data class NavigateBack(val isReviewSent: Boolean) : SendJobReviewSideEffect()

    data class ShowError(val throwable: Throwable) : SendJobReviewSideEffect()
}
