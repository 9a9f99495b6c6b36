/*
 * Fetches interviews from the repository inside viewModelScope and publishes the result on a
 * single LiveData. A successful fetch is posted as a success Outcome, and any thrown error is
 * posted as a failure Outcome.
 */
package cyvizo.worker.viewmodel.interview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import cyvizo.worker.domain.models.profile.InterviewModel
import cyvizo.worker.domain.repository.IInterviewRepository
import cyvizo.worker.ui.common.models.Outcome

class InterviewViewModel(private val repository: IInterviewRepository) : ViewModel() {

    private val interviewLiveData = MutableLiveData<Outcome<List<InterviewModel>>>()
    val interviewListEmitter: LiveData<Outcome<List<InterviewModel>>> = interviewLiveData


    /**
     * Returning the Job lets callers join or cancel the fetch, which is also cancelled with
     * viewModelScope.
     */
    fun getInterviews(): Job = viewModelScope.launch {
        try {
            interviewLiveData.postValue(Outcome.success(repository.getInterviews()))
        } catch (e: Throwable) {
            interviewLiveData.postValue(Outcome.failure(e))
        }
    }
}
