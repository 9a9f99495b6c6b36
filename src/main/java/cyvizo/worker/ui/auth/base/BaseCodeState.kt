/*
 * States for the code screen: loading, failure with its cause, a resent code with new login data,
 * a confirmed login, and countdown updates that carry an integer timer value.
 */
package cyvizo.worker.ui.auth.base

import cyvizo.worker.domain.models.auth.LoginByPhoneNumberModel
import cyvizo.worker.domain.models.auth.LoginConfirmSmsModel

sealed class BaseCodeState {
    data class Error(val error: Throwable) : BaseCodeState()
    data object Loading : BaseCodeState()
    data class NewCodeSent(val loginData: LoginByPhoneNumberModel) : BaseCodeState()
    data class SuccessCode(val confirmCodeModel: LoginConfirmSmsModel) : BaseCodeState()
    data class UpdateTimer(
        val timerValue: Int,
    ) : BaseCodeState()
}
