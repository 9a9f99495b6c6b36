/*
 * Holds one job together with its chosen date-times as the current selection, and loads single
 * jobs by id, exposing each through a read-only LiveData view. The selection stream is written
 * only by selectedJobsUpdate and clearLiveData. getJobById posts loading to the second stream and
 * then success or failure.
 */
package cyvizo.worker.viewmodel.jobs

import livedata.InstructionEmitter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

@StabilityInferred(parameters = 0)
class MultiSelectionJobViewModel(private val jobRepository: IJobRepository) : BaseCatchableViewModel() {

    /**
     * The Outcome itself is nullable, so clearLiveData can reset this stream. The date list inside
     * the pair may also be null.
     */
    private val multiSelectionLiveDate = MutableLiveData<Outcome<Pair<JobModel, List<JobDateTimeModel>?>?>>()
    private val multiSelectionEmitter: LiveData<Outcome<Pair<JobModel, List<JobDateTimeModel>?>?>> = multiSelectionLiveDate


    private val jobByIdLiveData = InstructionEmitter<Outcome<JobModel>?>()
    private val jobByIdEmitter: LiveData<Outcome<JobModel>?> = jobByIdLiveData



    fun clearLiveData() {
        // Posts null rather than an Outcome, so observers must treat null as meaning there is no
        // selection.
        multiSelectionLiveDate.postValue(null)
    }

    fun getJobById(id: String, useCache: Boolean = true) {
        // Loading is posted before the repository call, so observers see it first; the handler
        // then turns a thrown error into a failure in place of the success.
        runSafety(
            func = {
                jobByIdLiveData.postValue(Outcome.loading(true))
                val model = jobRepository.getJobById(id, useCache)

                jobByIdLiveData.postValue(Outcome.success(model))
            }, handler = object : CoroutineExceptionHandler {
                override val key: CoroutineContext.Key<*>
                    get() = CoroutineExceptionHandler

                // Posting failure after recording the error lets observers leave the loading
                // state.
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    recordException(exception)
                    jobByIdLiveData.postValue(Outcome.failure(exception))
                }

            }
        )
    }

    fun getJobByIdEmitter(): LiveData<Outcome<JobModel>?> {
        return jobByIdEmitter
    }
    fun getMultiSelectionEmitter(): LiveData<Outcome<Pair<JobModel, List<JobDateTimeModel>?>?>> {
        return multiSelectionEmitter
    }
    fun selectedJobsUpdate(jobModel: JobModel, selectedDates: List<JobDateTimeModel>?) {
        // A null selectedDates is kept as null in the pair and still posted as a success.
        multiSelectionLiveDate.postValue(Outcome.success(Pair(jobModel, selectedDates)))
    }


}
