/*
 * Holds the parsed reply to a phone login request and converts it to the domain model; the status
 * flag is parsed but not copied into the model.
 */
package cyvizo.worker.data.entity.network.auth.response

import cyvizo.worker.data.mappers.AuthModeMapper
import cyvizo.worker.domain.models.auth.LoginByPhoneNumberModel
import com.google.gson.annotations.SerializedName

data class LoginByPhoneNumberResponse(
    @field:SerializedName("ok")
    val status: Boolean,
    @field:SerializedName("DEV_MODE")
    val code: Int,
    val mode: AuthModeResponse,
    val betweenLimiterTime: Int
) {
    enum class AuthModeResponse {
        /**
         * Gson matches the JSON strings "call" and "sms" to these constants.
         */
        @SerializedName("call")
        CALL,

        @SerializedName("sms")
        SMS
    }

    fun toModel(): LoginByPhoneNumberModel {
        // The mode goes through AuthModeMapper, and betweenLimiterTime becomes smsLimiter.
        return LoginByPhoneNumberModel(
            code = code,
            mode = AuthModeMapper.convert(mode),
            smsLimiter = betweenLimiterTime
        )
    }
}
