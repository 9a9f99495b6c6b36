/*
 * Marks a job as delayed through the repository and streams loading, success and failure Outcomes,
 * switching loading off before each final result.
 */
package cyvizo.worker.viewmodel.schedule

import android.os.Handler
import android.os.Looper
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
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Two postValue calls in a row may be merged so only the last arrives; setting each value
     * inside one main-thread runnable delivers every value, in the given order.
     */
    private fun postInOrder(vararg values: Outcome<SimpleOkModel>) {
        mainHandler.post { values.forEach { liveData.value = it } }
    }

    fun delayJob(id: String, delayValue: Int, reasonMessage: String? = null) {
        liveData.postValue(Outcome.loading(true))
        runSafety {
            // A null reason is passed on as an empty string.
            val delayedResult = jobRepository.willLateAtJob(id, reasonMessage ?: "", delayValue)
            postInOrder(Outcome.loading(false), Outcome.success(delayedResult))
        }
    }

    override fun onErrorCatch(throwable: Throwable) {
        super.onErrorCatch(throwable)
        postInOrder(Outcome.loading(false), Outcome.failure(throwable))
    }
}
