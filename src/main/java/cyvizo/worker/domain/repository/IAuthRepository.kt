/*
 * Declares suspend calls for phone sign-in: loginByPhoneNumber takes the phone, and
 * loginConfirmSmsCode takes that phone together with the SMS code.
 */
package cyvizo.worker.domain.repository

import cyvizo.worker.domain.models.auth.LoginByPhoneNumberModel
import cyvizo.worker.domain.models.auth.LoginConfirmSmsModel

interface IAuthRepository {

    suspend fun loginByPhoneNumber(phone: String): LoginByPhoneNumberModel

    suspend fun loginConfirmSmsCode(phone: String, code: String): LoginConfirmSmsModel

    suspend fun sendSubscribeAgreement(hasSubscriptionAgreement: Boolean)
}
