/*
 * User actions on the SMS code screen: submitting a code for a phone, or asking to resend it.
 */
package cyvizo.worker.ui.auth.base

sealed class BaseCodeIntent {
    data class ConfirmCode(
        val phone: String,
        val code: String,
        val hasSubscriptionAgreement: Boolean,
    ) : BaseCodeIntent()

    data class RequestNewCodeButtonPressed(
        val phone: String,
    ) : BaseCodeIntent()
}
