/*
 * Models what the start-auth screen can show: progress, a failure with its cause, or the login
 * result.
 */
package cyvizo.worker.ui.auth.start

import cyvizo.worker.domain.models.auth.LoginByPhoneNumberModel

sealed class StartAuthState {
    data class LoginDataUpdated(val data: LoginByPhoneNumberModel): StartAuthState()
    data class Error(val error: Throwable): StartAuthState()
    data object Loading: StartAuthState()
}
