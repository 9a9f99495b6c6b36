/*
 * Drives a code-entry auth screen. User intents arrive through uiAction and become either a code
 * confirmation or a new-code request on AuthUseCase, and each outcome is published as a
 * BaseCodeState on stateLiveData. A countdown Timer starts at construction and pushes UpdateTimer
 * ticks into the same LiveData, so observers see request states and ticks on one stream. Each
 * request kind keeps its own Job, which is cancelled before a new one starts, and the timer is
 * cleared in onCleared.
 */
package cyvizo.worker.ui.auth.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.AuthCodeRequestEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.usecase.AuthUseCase
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.common.Timer
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

abstract class BaseCodeViewModel(
    private val startTimerValue: Int,
    private val timer: Timer,
    private val authFragment: AuthUseCase,
    private val metrica: MetricaReporter,
    private val userDataHolder: UserDataHolder
) : BaseCatchableViewModel() {

    val stateLiveData = MutableLiveData<BaseCodeState>()
    abstract val stateEmitter: LiveData<BaseCodeState>
    private var loginJob: Job? = null
    private var confirmCodeJob: Job? = null

    init {
        startTimer()
    }

    override fun onCleared() {
        timer.clearTimer()
        super.onCleared()
    }

    fun uiAction(action: BaseCodeIntent) {
        when (action) {
            is BaseCodeIntent.ConfirmCode -> {
                confirmCode(action.phone, action.code, action.hasSubscriptionAgreement)
            }
            is BaseCodeIntent.RequestNewCodeButtonPressed -> {
                // The event is reported before the request starts, so it is sent even when the
                // request fails.
                metrica.sendReport(AuthCodeRequestEvent(action.phone))
                requestNewCode(action.phone)
            }
        }
    }

    private fun confirmCode(phone: String, code: String, hasSubscription: Boolean) {
        // Cancelling the previous confirmation stops an older, slower call from delivering a stale
        // result after this one; a pending new-code request keeps running.
        confirmCodeJob?.cancel()
        // States are set on the main thread so none of them collapses with a pending timer tick.
        deliverState(BaseCodeState.Loading)
        confirmCodeJob = runSafety({
            val moduleList = authFragment.confirmCode(phone, code, hasSubscription)
            // The profile id is stored before SuccessCode is delivered, so observers reacting to
            // success find it already set.
            userDataHolder.setUserId(moduleList.profileId)
            deliverState(BaseCodeState.SuccessCode(moduleList))
        },
            CoroutineExceptionHandler { _, error ->
                recordException(error)
                deliverState(BaseCodeState.Error(error))
            })
    }

    private fun requestNewCode(phone: String) {
        loginJob?.cancel()
        deliverState(BaseCodeState.Loading)
        loginJob = runSafety({
            val codeData = authFragment.login(phone)
            deliverState(BaseCodeState.NewCodeSent(codeData))
        }, CoroutineExceptionHandler { _, error ->
            recordException(error)
            deliverState(BaseCodeState.Error(error))
        })
    }

    private fun deliverState(state: BaseCodeState) {
        viewModelScope.launch { stateLiveData.value = state }
    }

    private fun startTimer() {
        timer.startTimer(
            startTimerValue,
            viewModelScope
        ) { timerValue -> onTimerTick(this, timerValue) }
    }

    companion object {
        private fun onTimerTick(model: BaseCodeViewModel, timerValue: Int) {
            // postValue may be called off the main thread; if several ticks are posted before the
            // main thread runs, only the last is delivered.
            model.stateLiveData.postValue(BaseCodeState.UpdateTimer(timerValue))
        }
    }
}
