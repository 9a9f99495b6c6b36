/*
 * Runs a star-rating review screen for one job. Its state holds the star count, optional review
 * text, emoji and hint resources, a loading flag and whether the send button is enabled. Startup
 * seeds this state from an optional earlier review, and uiAction routes each intent to a state
 * reduction, a back-navigation side effect or sendReview. sendReview marks loading, calls the
 * repository, clears loading and navigates back with isReviewSent set to true, while handleError
 * clears loading and posts ShowError. Every reduce recomputes isSendBtnEnabled, so the button
 * follows both the rating and the loading flag.
 */
package cyvizo.worker.ui.schedule.states.review

import cyvizo.worker.R
import cyvizo.worker.domain.models.schedule.ReviewModel
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.schedule.states.review.models.SendJobReviewIntent
import cyvizo.worker.ui.schedule.states.review.models.SendJobReviewSideEffect
import cyvizo.worker.ui.schedule.states.review.models.SendJobReviewState
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class SendJobReviewViewModel(
    private val jobId: String,
    private val initReviewModel: ReviewModel?,
    private val jobRepository: IJobRepository
) : BaseOrbitCatchableViewModel<SendJobReviewState, SendJobReviewSideEffect>(
    SendJobReviewState()
) {
    init {
        intent {
            // With no earlier review the count is 0, which picks the not-good emoji and hint and
            // leaves sending disabled.
            val selectedStarsCount = initReviewModel?.review ?: 0
            reduce {
                state.copy(
                    selectedStarsCount = selectedStarsCount,
                    reviewText = initReviewModel?.text,
                    emoji = getEmoji(selectedStarsCount),
                    hintText = getHintText(selectedStarsCount),
                    isSendBtnEnabled = isSendBtnEnabled(selectedStarsCount, state.isLoading)
                )
            }
        }
    }

    private fun getEmoji(selectedStarsCount: Int): UiText {
        return UiText.StringResource(
            when {
                // Ratings fall into three buckets: 4 or more, 1 to 3, and anything below 1. For
                // example, 3 stars picks the awaited emoji.
                selectedStarsCount > 3 -> R.string.review_material_emoji
                (1 <= selectedStarsCount) && (selectedStarsCount < 4) -> R.string.review_awaited_emoji
                else -> R.string.review_not_good_emoji
            }
        )
    }

    private fun getHintText(selectedStarsCount: Int): UiText {
        return UiText.StringResource(
            when {
                // Uses the same three buckets as getEmoji, so the hint text and the emoji always
                // change together.
                selectedStarsCount > 3 -> R.string.review_got_materials_hint_text
                (1 <= selectedStarsCount) && (selectedStarsCount < 4) -> R.string.review_waited_for_materials_hint_text
                else -> R.string.review_not_good_hint_text
            }
        )
    }

    /**
     * Sending is enabled only for ratings from 1 to 5 while no request is running. So 0 or 6 stars
     * gives false, and 4 stars gives false during loading.
     */
    private fun isSendBtnEnabled(
        selectedStarsCount: Int,
        isLoading: Boolean
    ): Boolean = !(selectedStarsCount < 1 || selectedStarsCount > 5 || isLoading)

    fun uiAction(action: SendJobReviewIntent) = intent {
        when (action) {
            is SendJobReviewIntent.RatingPressed -> {
                val selectedStarsCount = action.rating
                reduce {
                    state.copy(
                        selectedStarsCount = selectedStarsCount,
                        emoji = getEmoji(selectedStarsCount),
                        hintText = getHintText(selectedStarsCount),
                        isSendBtnEnabled = isSendBtnEnabled(
                            selectedStarsCount,
                            state.isLoading
                        )
                    )
                }
            }

            SendJobReviewIntent.SendBtnPressed -> {
                sendReview()
            }
            SendJobReviewIntent.BackBtnPressed -> {
                postSideEffect(SendJobReviewSideEffect.NavigateBack(isReviewSent = false))
            }

            is SendJobReviewIntent.ReviewWritten -> {
                val reviewText = action.review
                // If the text has not changed, the intent returns early and no reduce runs.
                if (state.reviewText == reviewText) return@intent
                reduce {
                    state.copy(
                        reviewText = reviewText,
                        isSendBtnEnabled = isSendBtnEnabled(
                            selectedStarsCount = state.selectedStarsCount,
                            isLoading = state.isLoading
                        )
                    )
                }
            }
        }
    }

    private fun sendReview() = intent {
        reduce {
            state.copy(
                isLoading = true,
                isSendBtnEnabled = isSendBtnEnabled(
                    state.selectedStarsCount,
                    isLoading = true
                )
            )
        }
        // Reads the rating and text from the current state after loading has been set, so the
        // request uses the latest values.
        val selectedStarsCount = container.stateFlow.value.selectedStarsCount
        val reviewText = container.stateFlow.value.reviewText
        // Null text is sent as an empty string. If this call throws, the reduce that clears
        // loading and the NavigateBack below never run.
        jobRepository.sendReview(jobId, selectedStarsCount, reviewText.orEmpty())
        reduce {
            state.copy(
                isLoading = false,
                isSendBtnEnabled = isSendBtnEnabled(
                    state.selectedStarsCount,
                    isLoading = false
                )
            )
        }
        // Sets isReviewSent to true, unlike the back-button path, which reports false.
        postSideEffect(SendJobReviewSideEffect.NavigateBack(isReviewSent = true))
    }

    /**
     * Runs its work in a new intent, so the state reset and the error side effect happen in order.
     */
    override fun handleError(throwable: Throwable) {
        intent {
            reduce {
                state.copy(
                    isLoading = false,
                    isSendBtnEnabled = isSendBtnEnabled(state.selectedStarsCount, false)
                )
            }
            // Posted after loading is cleared, so the send button is enabled again for a retry
            // whenever the rating is valid.
            postSideEffect(SendJobReviewSideEffect.ShowError(throwable))
        }
    }
}
