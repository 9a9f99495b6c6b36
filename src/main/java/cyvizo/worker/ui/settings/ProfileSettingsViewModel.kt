/*
 * Turns settings-screen intents into view states. A delete-account press asks the profile
 * repository whether a deletion request may be sent and posts the answer as
 * AccountDeletedRequestState.
 */
package cyvizo.worker.ui.settings

import androidx.lifecycle.LiveData
import livedata.InstructionEmitter
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class ProfileSettingsViewModel(
    private val profileRepository: IUserProfileRepository,
) : BaseCatchableViewModel() {

    private val viewStateLiveData = InstructionEmitter<ProfileSettingsState>()
    /**
     * Exposed as plain LiveData so only this class can post states.
     */
    val viewStateEmitter: LiveData<ProfileSettingsState> = viewStateLiveData

    fun uiAction(action: ProfileSettingsIntent) {
        when(action) {
            ProfileSettingsIntent.DeleteAccountButtonPressed -> runSafety {
                val canSendRequest = profileRepository.checkProfileDeleteRequestDate()
                viewStateLiveData.postValue(ProfileSettingsState.AccountDeletedRequestState(canSendRequest = canSendRequest))
            }
        }
    }
}
