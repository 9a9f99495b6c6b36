/*
 * Loads the signed-in user's profile in the background, stores it in UserDataHolder and posts the
 * success outcome through an emitter exposed as LiveData. Nothing happens when the credentials
 * provider reports no login. Failures other than an unauthorized error are retried every five
 * seconds until an attempt succeeds or the user is no longer logged in.
 */
package cyvizo.worker.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.core.exception.UnauthorizedException
import cyvizo.worker.data.core.network.protection.ICredentialsProvider
import cyvizo.worker.domain.models.profile.UserProfileModel
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel
import livedata.InstructionEmitter

class HomeRegistrantViewModel(
    private val provider: ICredentialsProvider,
    private val profileRepository: IUserProfileRepository,
    private val userDataHolder: UserDataHolder
) : BaseCatchableViewModel() {
    /**
     * Holds the latest attempt, and each retry overwrites it, so onCleared cancels whichever
     * coroutine is current.
     */
    private var job: Job? = null

    private val _loggingInLiveData = InstructionEmitter<Outcome<UserProfileModel>>()
    val loggingInEmitter: LiveData<Outcome<UserProfileModel>> = _loggingInLiveData

    fun loginIfCan() {
        if (provider.isLoggedIn) {
            job = viewModelScope.launch {
                try {
                    val model = profileRepository.getProfile()
                    userDataHolder.setUserProfile(model)
                    _loggingInLiveData.postValue(Outcome.success(model))
                } catch (ue: UnauthorizedException) {
                    // Not authorized: stop without retrying
                } catch (e: Exception) {
                    // Retry after a pause on any other failure
                    delay(5000)
                    // The retry launches a fresh coroutine and checks isLoggedIn again, so a
                    // logout during the pause stops further attempts.
                    loginIfCan()
                }
            }
        }
    }

    override fun onCleared() {
        job?.cancel()
        super.onCleared()
    }
}
