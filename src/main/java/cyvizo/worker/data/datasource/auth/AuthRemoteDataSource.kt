/*
 * Turns plain arguments into ClientApi request bodies for phone-number login, SMS code
 * confirmation and the subscription agreement update, and returns the login responses unmapped.
 */
package cyvizo.worker.data.datasource.auth

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.entity.network.auth.request.LoginByPhoneNumberRequest
import cyvizo.worker.data.entity.network.auth.request.LoginConfirmSmsCodeRequest
import cyvizo.worker.data.entity.network.auth.response.LoginByPhoneNumberResponse
import cyvizo.worker.data.entity.network.auth.response.LoginConfirmSmsCodeResponse
import cyvizo.worker.data.entity.network.home.profile.request.SubscribeAgreementBodyRequest
import cyvizo.worker.data.entity.network.home.profile.request.SubscribeAgreementRequest

class AuthRemoteDataSource(
    private val api: ClientApi,
) {

    suspend fun loginByPhoneNumber(phone: String): LoginByPhoneNumberResponse =
        api.loginByPhoneNumber(LoginByPhoneNumberRequest(phone = phone))

    /**
     * The phone is sent again alongside the code, and nothing here keeps it from the earlier
     * loginByPhoneNumber call, so the caller must pass it in.
     */
    suspend fun loginConfirmSmsCode(phone: String, code: String): LoginConfirmSmsCodeResponse =
        api.loginConfirmSmsCode(LoginConfirmSmsCodeRequest(phone = phone, code = code))

    /**
     * The single flag fills all three SubscribeAgreementRequest arguments, so they always go out
     * with the same value, and the caller gets nothing back.
     */
    suspend fun sendSubscribeAgreement(hasSubscriptionAgreement: Boolean) {
        api.updateUserSubscription(
            SubscribeAgreementBodyRequest(
                SubscribeAgreementRequest(hasSubscriptionAgreement, hasSubscriptionAgreement, hasSubscriptionAgreement)
            )
        )
    }
}
