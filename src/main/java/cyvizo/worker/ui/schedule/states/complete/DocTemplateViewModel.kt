/*
 * Maps document template screen intents to states, exposed to the fragment as read-only LiveData.
 */
package cyvizo.worker.ui.schedule.states.complete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cyvizo.worker.ui.schedule.states.complete.models.DocTemplateIntent
import cyvizo.worker.ui.schedule.states.complete.models.DocTemplateState
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class DocTemplateViewModel : BaseCatchableViewModel() {

    private val _state = MutableLiveData<DocTemplateState>()
    val state: LiveData<DocTemplateState> = _state

    fun uiAction(action: DocTemplateIntent) {
        when (action) {
            // postValue can be called from any thread and delivers on the main thread; repeated
            // posts before delivery keep only the latest.
            DocTemplateIntent.BackBtnPressed -> _state.postValue(DocTemplateState.NavigateBack)
        }
    }

}
