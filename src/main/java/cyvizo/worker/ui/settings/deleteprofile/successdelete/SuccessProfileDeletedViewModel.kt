/*
 * Maps each deleted-profile intent one-to-one onto a navigation state and posts it to an emitter
 * that the fragment observes. No repository or stored state is involved.
 */
package cyvizo.worker.ui.settings.deleteprofile.successdelete

import livedata.InstructionEmitter
import androidx.lifecycle.LiveData
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class SuccessProfileDeletedViewModel: BaseCatchableViewModel() {

    /**
     * Kept private so only uiAction can post; the fragment observes the read-only LiveData exposed
     * below.
     */
    private val viewStateLiveData = InstructionEmitter<SuccessProfileDeletedState>()
    val viewStateEmitter: LiveData<SuccessProfileDeletedState> = viewStateLiveData

    fun uiAction(action: SuccessProfileDeletedIntent) {
        when(action) {
            SuccessProfileDeletedIntent.ProfileButtonPressed -> viewStateLiveData.postValue(SuccessProfileDeletedState.NavigateBackProfile)
            SuccessProfileDeletedIntent.SupportButtonPressed -> viewStateLiveData.postValue(SuccessProfileDeletedState.NavigateSupport)
            SuccessProfileDeletedIntent.CloseCrossPressed -> viewStateLiveData.postValue(SuccessProfileDeletedState.NavigateBack)
        }
    }
}
