/*
 * Display data for the job review screen: star count, optional review text, loading flag, emoji
 * and hint texts as string resources, and whether sending is enabled.
 */
package cyvizo.worker.ui.schedule.states.review.models

import cyvizo.worker.R
import cyvizo.worker.ui.common.models.UiText

/**
 * Defaults give zero stars, no text, not loading and send disabled.
 */
data class SendJobReviewState(
    var selectedStarsCount: Int = 0,
    var reviewText: String? = null,
    var isLoading: Boolean = false,
    var emoji: UiText = UiText.StringResource(R.string.title_1_star_burst),
    var hintText: UiText = UiText.StringResource(R.string.common_write_the_review),
    var isSendBtnEnabled: Boolean = false,
)
