package cyvizo.worker.data.entity.network.auth.response

import cyvizo.worker.data.mappers.AuthModeMapper
import cyvizo.worker.domain.models.auth.LoginByPhoneNumberModel
import v3.b_2

data class LoginByPhoneNumberResponse(
    @field:b_2("ok")
    val status: Boolean,
    @field:b_2("DEV_MODE")
    val code: Int,
    val mode: AuthModeResponse,
    val betweenLimiterTime: Int
) {
    enum class AuthModeResponse {
        @b_2("call")
        CALL,

        @b_2("sms")
        SMS
    }

    /**
     * status is dropped here; only code, mode and betweenLimiterTime reach the model.
     */
    fun toModel(): LoginByPhoneNumberModel {
        return LoginByPhoneNumberModel(
            code = code,
            mode = AuthModeMapper.convert(mode),
            betweenLimiterTime = betweenLimiterTime
        )
    }
}
