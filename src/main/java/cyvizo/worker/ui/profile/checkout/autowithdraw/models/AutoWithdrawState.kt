/*
 * Immutable screen state; the defaults describe an empty, idle screen with the standard continue
 * text.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw.models

import cyvizo.worker.R
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.profile.checkout.models.CardViewData

data class AutoWithdrawState(
    val cards: List<CardViewData> = emptyList(),
    val continueBtnText: UiText = UiText.StringResource(R.string.screen_support_continue_btn),
    val isContinueBtnEnabled: Boolean = false,
    val isLoading: Boolean = false
)
