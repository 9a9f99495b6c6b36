/*
 * Holds the parsed reply to the code confirmation step, converted into the domain login model.
 */
package cyvizo.worker.data.entity.network.auth.response

import cyvizo.worker.domain.models.auth.LoginConfirmSmsModel

data class LoginConfirmSmsCodeResponse(
    val role: String,
    val token: String,
    val isFirstLogin: Boolean?,
    val profileId: String,
) {
    fun toModel(): LoginConfirmSmsModel {
        return LoginConfirmSmsModel(
            role = role,
            token = token,
            isFirstLogin = isFirstLogin ?: false,
            profileId = profileId
        )
    }
}
