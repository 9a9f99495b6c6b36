/*
 * Immutable UI state for the auto-withdraw success screen, holding its subtitle and button label
 * as resource-backed UiText.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw.models

import cyvizo.worker.R
import cyvizo.worker.ui.common.models.UiText

/**
 * Both fields have defaults, so the screen can start from a no-argument instance.
 */
data class AutoWithdrawSuccessState(
    val subtitleText: UiText =
        UiText.StringResource(
            resId = R.string.auto_withdraw_subtitle,
            ""
        ),
    val buttonText: UiText =
        UiText.StringResource(
            resId = R.string.add_method_btn_label
        ),
)
