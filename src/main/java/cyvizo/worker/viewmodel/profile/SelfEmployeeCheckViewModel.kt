/*
 * Runs a self-employment status check and reports its result or error through an emitter that
 * screens read as plain LiveData.
 */
package cyvizo.worker.viewmodel.profile

import livedata.InstructionEmitter
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import cyvizo.worker.domain.models.transactions.SelfEmployedModel
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

/**
 * Asks the server whether the INN belongs to a registered self-employed person. Each answer or
 * failure is emitted once to selfEmployeeEmitter.
 */
class SelfEmployeeCheckViewModel(
    private val profileRepository: IUserProfileRepository,
) : BaseCatchableViewModel() {

    /**
     * An InstructionEmitter, so a screen that observes again with a new view does not replay an
     * earlier outcome.
     */
    private val selfEmployeeLiveData = InstructionEmitter<Outcome<SelfEmployedModel>>()

    val selfEmployeeEmitter: LiveData<Outcome<SelfEmployedModel>>
        get() = selfEmployeeLiveData

    fun checkSelfEmployeeStatus(inn: String) {
        runSafety(
            {
                selfEmployeeLiveData.postValue(Outcome.success(profileRepository.getSelfEmployeeStatus(inn)))
            }, CoroutineExceptionHandler { _, ex ->
                recordException(ex)
                // The error is recorded first, and then posted as a failure so that the screen
                // still gets an answer.
                selfEmployeeLiveData.postValue(Outcome.failure(ex))
            })
    }
}
