/*
 * Immutable result of a phone-number login step, holding a code, an AuthMode of CALL or SMS, and
 * smsLimiter.
 */
package cyvizo.worker.domain.models.auth

data class LoginByPhoneNumberModel(
    val code: Int,
    val mode: AuthMode,
    val smsLimiter: Int
) {
    enum class AuthMode {
        CALL, SMS
    }
}
