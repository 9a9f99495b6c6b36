/*
 * Turns the delete-profile screen's intents into one-shot states posted to an emitter that the
 * screen observes. Pressing delete runs inside runSafety from the base view model, which is given
 * a CoroutineExceptionHandler that posts an Error state carrying the exception. The other three
 * intents each map straight to a single navigation state.
 */
package cyvizo.worker.ui.settings.deleteprofile.delete

import livedata.InstructionEmitter
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class DeleteProfileViewModel(
    private val userProfileRepository: IUserProfileRepository
) : BaseCatchableViewModel() {

    /**
     * Kept private so only uiAction posts states; the screen gets the read-only LiveData view
     * below.
     */
    private val viewStateLiveData = InstructionEmitter<DeleteProfileState>()
    val viewStateEmitter: LiveData<DeleteProfileState> = viewStateLiveData

    fun uiAction(action: DeleteProfileIntent) {
        when (action) {
            DeleteProfileIntent.DeleteButtonPressed -> {
                this.runSafety(
                    {
                        // The order matters: LoadingState goes out first, and
                        // NavigateDeletedSuccess is posted only after deleteProfile returns, so if
                        // it throws, the success state is never posted.
                        viewStateLiveData.postValue(DeleteProfileState.LoadingState)
                        userProfileRepository.deleteProfile()
                        viewStateLiveData.postValue(DeleteProfileState.NavigateDeletedSuccess)
                    },
                    CoroutineExceptionHandler { _, exception ->
                        viewStateLiveData.postValue(DeleteProfileState.Error(exception))
                    }
                )
            }

            DeleteProfileIntent.SupportButtonPressed -> viewStateLiveData.postValue(
                DeleteProfileState.NavigateSupport
            )

            DeleteProfileIntent.CancelButtonPressed -> viewStateLiveData.postValue(
                DeleteProfileState.NavigateBackProfile
            )

            DeleteProfileIntent.CloseCrossPressed -> viewStateLiveData.postValue(
                DeleteProfileState.NavigateBack
            )
        }
    }
}
