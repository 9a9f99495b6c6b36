/*
 * Drives phone sign-in by requesting a code and then confirming it. On confirmation it rejects
 * non-worker roles and mobile-team profiles, clearing preferences and throwing in each case. It
 * then records first-login state, sends the subscription choice and loads documents. Documents and
 * profile end up in the shared user data holder.
 */
package cyvizo.worker.domain.usecase

import cyvizo.worker.AppPreferences
import cyvizo.worker.TheApplication
import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.models.auth.LoginByPhoneNumberModel
import cyvizo.worker.domain.models.auth.LoginConfirmSmsModel
import cyvizo.worker.domain.repository.IAuthRepository
import cyvizo.worker.domain.repository.IDocumentsRepository
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.viewmodel.auth.UserIsMobilTeamPartException
import cyvizo.worker.viewmodel.auth.UserIsNotWorkerException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Use-case для проверки СМС-кода авторизации
 */
class AuthUseCase(
    private val repository: IAuthRepository,
    private val profileRepository: IUserProfileRepository,
    private val documentsRepository: IDocumentsRepository,
    private val userDataHolder: UserDataHolder,
    private val preferences: AppPreferences
) {

    suspend fun login(phone: String): LoginByPhoneNumberModel =
        repository.loginByPhoneNumber(phone)

    /**
     * The role check comes before the profile request, so a non-worker never triggers that
     * request. Documents load last, only after both rejections have passed.
     */
    suspend fun confirmCode(phone: String, code: String, hasSubscriptionAgreement: Boolean): LoginConfirmSmsModel {
        val loginModel = repository.loginConfirmSmsCode(phone, code)
        if (loginModel.role != "worker") {
            // Preferences are cleared before throwing, so a rejected account does not keep
            // whatever the confirm call stored.
            preferences.clearAllData()
            throw UserIsNotWorkerException()
        }
        val profileModel = profileRepository.getProfile()
        if (profileModel.mobileTeam) {
            preferences.clearAllData()
            throw UserIsMobilTeamPartException()
        }
        // The global flag is written on every accepted login, so a later login with false resets
        // it.
        TheApplication.instance.isFirstLogin = loginModel.isFirstLogin
        if (loginModel.isFirstLogin) {
            preferences.setUserRegisteredFirstTimeInMobileApp(profileModel.id)
        }

        // A failure to send the subscription agreement must not break the login
        try {
            repository.sendSubscribeAgreement(hasSubscriptionAgreement)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }

        // A failure here propagates after the first-login flag and preferences are already
        // written. The holder then keeps its earlier profile and documents.
        val documentsResult = documentsRepository.getDocuments()
        userDataHolder.setUserDocuments(documentsResult.data)
        userDataHolder.setUserProfile(profileModel)

        return loginModel
    }

    /**
     * Unlike the call inside confirmCode, failures here reach the caller.
     */
    suspend fun updateSubscriptions(hasSubscriptionAgreement: Boolean){
        repository.sendSubscribeAgreement(hasSubscriptionAgreement)
    }

}
