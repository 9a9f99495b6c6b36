/*
 * Sends a new user's registration details to the repository and reports the result on a single
 * Outcome stream, success as true or the caught exception as a failure.
 */
package cyvizo.worker.viewmodel.profile

import androidx.lifecycle.LiveData

import livedata.InstructionEmitter

import kotlinx.coroutines.CoroutineExceptionHandler

import cyvizo.worker.domain.models.profile.CitizenshipTypeModel
import cyvizo.worker.domain.models.profile.StatusVariantsModel
import cyvizo.worker.domain.repository.IUserRegisterRepository
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class UserRegisterViewModel(private val repository : IUserRegisterRepository) : BaseCatchableViewModel() {

    private val _registerViewModel = InstructionEmitter<Outcome<Boolean>>()
    val registerEmitter: LiveData<Outcome<Boolean>>
        get() = _registerViewModel

    fun registerUser(
        firstName: String,
        lastName: String,
        middleName: String,
        email: String,
        status: StatusVariantsModel,
        citizenshipVariansModel: CitizenshipTypeModel
    ) {
        runSafety({
            repository.registerUser(
                firstName,
                lastName,
                middleName,
                email,
                status,
                citizenshipVariansModel)
            // Reached only if the repository call returns without throwing, so success is never
            // posted for a failed registration.
            _registerViewModel.postValue(Outcome.success(true))
        }, CoroutineExceptionHandler { _, exception ->
            recordException(exception)
            // The handler records the exception before posting it as a failure, so observers
            // receive the same throwable that was recorded.
            _registerViewModel.postValue(Outcome.failure(exception))
        } )
    }
}
