/*
 * Loads jobs similar to a given one into a single emitter, which also serves as the state that
 * later edits read back. invalidateJobList and markAsFavorite act only while the current value is
 * a Success; after a failure or before any load they do nothing. When the model is cleared,
 * viewModelScope is cancelled before the base cleanup runs.
 */
package cyvizo.worker.viewmodel.jobs

import livedata.InstructionEmitter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel

import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobPaginationModel
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

@StabilityInferred(parameters = 0)
class SameJobViewModel (private val repository : IJobRepository): BaseCatchableViewModel() {

    private val _sameJobsLiveData = InstructionEmitter<Outcome<JobPaginationModel>>()
    private val sameJobsEmitter: LiveData<Outcome<JobPaginationModel>> = _sameJobsLiveData


    fun getSameJobsEmitter(): LiveData<Outcome<JobPaginationModel>> = sameJobsEmitter


    /**
     * max is passed to the repository unchanged, including null.
     */
    fun getSimilarJobs(id: String, max: Int?) {
        runSafety(
            func = {
                val similarJobs = repository.getSimilarJobs(id, max)
                _sameJobsLiveData.postValue(Outcome.success(similarJobs))
            }, handler = object :
                CoroutineExceptionHandler {
                override val key: CoroutineContext.Key<*>
                    get() = CoroutineExceptionHandler

                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    // The failure replaces the stored success, so favorite marking and
                    // invalidation stop working until a later load succeeds.
                    _sameJobsLiveData.postValue(Outcome.failure(exception))
                }
            }
        )
    }

    // Re-posts the current successful result so observers refresh
    fun invalidateJobList(){
        val success = _sameJobsLiveData.value as? Outcome.Success
        // A failure or an empty emitter is left untouched.
        if (success != null) {
            _sameJobsLiveData.postValue(success)
        }

    }


    fun markAsFavorite(id: String, isBookmark: Boolean) {
        val jobPaginationModel = (_sameJobsLiveData.value as? Outcome.Success)?.data
        jobPaginationModel?.let { model ->
            val updatedList = ArrayList<JobModel>()
            // Order is kept, and every job whose id matches is copied with the new flag. For
            // example, with [A, B] and id equal to B's id, the result is [A, copy of B with
            // isBookmark set].
            model.data.forEach { job ->
                if (job.id == id) {
                    updatedList.add(job.copy(isBookmark = isBookmark))
                } else {
                    updatedList.add(job)
                }
            }

            // A new model is built with the current page and the updated list rather than mutating
            // the stored one.
            _sameJobsLiveData.postValue(
                Outcome.success(
                    JobPaginationModel(
                        page = model.page,
                        data = updatedList
                    )
                )
            )
        }
    }


    override fun onCleared() {
        // Cancelling the scope here stops a similar-jobs load still in flight from posting after
        // the model is cleared.
        viewModelScope.cancel()
        super.onCleared()
    }
}
