/*
 * Turns each intent from the confirm-delete screen into exactly one navigation state and publishes
 * it through LiveData that the fragment observes. It keeps no other state and performs no deletion
 * itself.
 */
package cyvizo.worker.ui.settings.deleteprofile.confirm

import livedata.InstructionEmitter
import androidx.lifecycle.LiveData
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class ConfirmDeleteProfileViewModel : BaseCatchableViewModel() {

    /**
     * Private mutable emitter exposed only as read-only LiveData, so uiAction is the only place
     * that emits.
     */
    private val viewStateLiveData = InstructionEmitter<ConfirmDeleteProfileState>()
    val viewStateEmitter: LiveData<ConfirmDeleteProfileState>
        get() = viewStateLiveData

    fun uiAction(action : ConfirmDeleteProfileIntent) {
        when (action) {
            ConfirmDeleteProfileIntent.DeleteButtonPressed -> viewStateLiveData.postValue(ConfirmDeleteProfileState.NavigateDeleteProfile)
            ConfirmDeleteProfileIntent.SupportButtonPressed -> viewStateLiveData.postValue(ConfirmDeleteProfileState.NavigateSupport)
            // Saving leads back to the profile root without deleting anything.
            ConfirmDeleteProfileIntent.SaveButtonPressed -> viewStateLiveData.postValue(ConfirmDeleteProfileState.NavigateBackProfile)
            ConfirmDeleteProfileIntent.CloseCrossPressed -> viewStateLiveData.postValue(ConfirmDeleteProfileState.NavigateBack)
        }
    }
}
