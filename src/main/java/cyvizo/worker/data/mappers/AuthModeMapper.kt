/*
 * Converts the network layer's phone-login auth mode into the domain model's auth mode, mapping
 * each constant to the same-named one.
 */
package cyvizo.worker.data.mappers

import cyvizo.worker.data.entity.network.auth.response.LoginByPhoneNumberResponse
import cyvizo.worker.domain.models.auth.LoginByPhoneNumberModel

object AuthModeMapper {

    fun convert(mode: LoginByPhoneNumberResponse.AuthModeResponse): LoginByPhoneNumberModel.AuthMode {
        // This when has no else branch, so a new response constant breaks compilation until it is
        // mapped here.
        return when (mode) {
            LoginByPhoneNumberResponse.AuthModeResponse.SMS -> LoginByPhoneNumberModel.AuthMode.SMS
            LoginByPhoneNumberResponse.AuthModeResponse.CALL -> LoginByPhoneNumberModel.AuthMode.CALL
        }
    }
}
