package cyvizo.worker.viewmodel.profile

import androidx.lifecycle.LiveData
import cyvizo.worker.domain.models.transactions.SelfEmployedModel
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel
import livedata.InstructionEmitter

/**
 * Checks a worker's self-employed status by INN; the booking screen listens to the same
 * emitter to reload the profile once the status is known.
 */
class SelfEmployeeCheckViewModel(
    private val repository: IUserProfileRepository
) : BaseCatchableViewModel() {

    private val _selfEmployeeLiveData = InstructionEmitter<Outcome<SelfEmployedModel>>()
    val selfEmployeeEmitter: LiveData<Outcome<SelfEmployedModel>> = _selfEmployeeLiveData

    fun checkSelfEmployeeStatus(inn: String) {
        runSafety {
            _selfEmployeeLiveData.postValue(Outcome.success(repository.getSelfEmployeeStatus(inn)))
        }
    }

    override fun onErrorCatch(throwable: Throwable) {
        _selfEmployeeLiveData.postValue(Outcome.failure(throwable))
    }
}
