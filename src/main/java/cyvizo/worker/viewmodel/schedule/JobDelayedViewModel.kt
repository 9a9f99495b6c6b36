package cyvizo.worker.viewmodel.schedule

import androidx.lifecycle.LiveData

import livedata.InstructionEmitter

import cyvizo.worker.domain.models.common.SimpleOkModel
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class JobDelayedViewModel(
        private val jobRepository: IJobRepository
) : BaseCatchableViewModel() {
    private val liveData = InstructionEmitter<Outcome<SimpleOkModel>>()
    val emitter: LiveData<Outcome<SimpleOkModel>> = liveData

    fun delayJob(id: String, delayValue: Int, reasonMessage: String? = null) {
        // Loading is posted before the repository call. Both paths clear it before sending a
        // result.
        liveData.postValue(Outcome.loading(true))
        runSafety {
            // A missing reason is sent as an empty string.
            val delayedResult = jobRepository.willLateAtJob(id, reasonMessage ?: "", delayValue)
            liveData.postValue(Outcome.loading(false))
            liveData.postValue(Outcome.success(delayedResult))
        }
    }

    /**
     * On error, loading is cleared first and then the failure is posted, matching the order used
     * on success.
     */
    override fun onErrorCatch(throwable: Throwable) {
        super.onErrorCatch(throwable)
        liveData.postValue(Outcome.loading(false))
        liveData.postValue(Outcome.failure(throwable))
    }
}
