/*
 * Turns start-auth screen actions into login calls and publishes each outcome as a StartAuthState
 * through stateEmitter. uiAction routes a RequestCode to login, which posts Loading, runs the use
 * case through runSafety and then posts either the result or an Error. Only the latest login job
 * is kept.
 */
package cyvizo.worker.ui.auth.start

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import cyvizo.worker.domain.usecase.AuthUseCase
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel
import livedata.InstructionEmitter

class StartAuthViewModel(
    private val loginUseCase: AuthUseCase,
    private val metrica: MetricaReporter
) : BaseCatchableViewModel() {

    private var loginJob: Job? = null
    private val stateLiveData = InstructionEmitter<StartAuthState>()
    val stateEmitter: LiveData<StartAuthState> = stateLiveData

    private fun login(cleanedPhoneNumber: String) {
        // Cancelling the previous job keeps an earlier, slower request from posting its result
        // after a newer one.
        loginJob?.cancel()
        stateLiveData.postValue(StartAuthState.Loading)

        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.reportToFirebase()
            stateLiveData.postValue(StartAuthState.Error(exception))
        }

        loginJob = runSafety({
            val loginByPhoneNumberModel = loginUseCase.login(cleanedPhoneNumber)
            // Reached only when login returned without throwing, so a failed attempt never records
            // the phone.
            metrica.addPhone(cleanedPhoneNumber)
            stateLiveData.postValue(StartAuthState.LoginDataUpdated(loginByPhoneNumberModel))
        }, exceptionHandler)
    }

    fun uiAction(action: StartAuthIntent) {
        when (action) {
            is StartAuthIntent.RequestCode -> login(action.phone)
        }
    }
}
