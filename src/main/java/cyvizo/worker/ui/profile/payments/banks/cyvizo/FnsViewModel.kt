/*
 * Holds tax-service connection state for the screens of one activity and runs the use case calls
 * for them. checkFnsConnection posts loading flags and then sends the refreshed status to one of
 * two streams. ON becomes success on connectionEmitter, UNREGISTERED becomes success on
 * selfEmployedEmitter, and any other status becomes a failure on connectionEmitter. A separate
 * status stream, filled by getFnsStatus or changeFnsStatus, feeds isFnsConnectedEmitter, and
 * clearLiveData resets the two connect-flow streams.
 */
package cyvizo.worker.ui.profile.payments.banks.cyvizo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import cyvizo.worker.domain.models.profile.FnsConnectionStatusModel
import cyvizo.worker.domain.usecase.FnsUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class FnsViewModel(
    private val fnsUseCase: FnsUseCase
) : BaseCatchableViewModel() {

    private val connectionLiveData = MutableLiveData<Outcome<Boolean>>()
    val connectionEmitter: MutableLiveData<Outcome<Boolean>> = connectionLiveData

    private val statusLiveData = MutableLiveData<Outcome<FnsConnectionStatusModel>>()
    val statusEmitter: MutableLiveData<Outcome<FnsConnectionStatusModel>> = statusLiveData

    /**
     * Each status gets a fresh LiveData, and only a Success sets a value, so a loading or failure
     * status emits nothing here.
     */
    val isFnsConnectedEmitter: LiveData<Boolean> =
        statusEmitter.switchMap { outcome ->
            return@switchMap MutableLiveData<Boolean>().also {
                if (outcome is Outcome.Success) {
                    it.value = outcome.data.isConnected()
                }
            }
        }

    private val selfEmployedLiveData = MutableLiveData<Outcome<Boolean>>()
    val selfEmployedEmitter: MutableLiveData<Outcome<Boolean>> = selfEmployedLiveData

    fun checkFnsConnection() {
        // Posted before runSafety so the spinner appears before the request starts.
        connectionLiveData.postValue(Outcome.loading(true))
        runSafety {
            val fnsStatusModel = fnsUseCase.refreshFnsStatusWithConnect()
            connectionLiveData.postValue(Outcome.loading(false))
            when (fnsStatusModel) {
                FnsConnectionStatusModel.ON -> connectionLiveData.postValue(Outcome.success(true))
                FnsConnectionStatusModel.UNREGISTERED -> selfEmployedLiveData.postValue(Outcome.success(true))
                else -> connectionLiveData.postValue(Outcome.failure(Exception("FNS not connected")))
            }
        }
    }

    fun changeFnsStatus(fnsStatus: FnsConnectionStatusModel) {
        statusLiveData.postValue(Outcome.success(fnsStatus))
    }

    fun clearLiveData() {
        // setValue is used, so this must run on the main thread, and current observers receive
        // null at once.
        connectionLiveData.value = null
        selfEmployedLiveData.value = null
    }

    fun getFnsStatus() {
        runSafety {
            statusLiveData.postValue(Outcome.loading(true))
            val fnsStatus = fnsUseCase.refreshFnsStatus()
            statusLiveData.postValue(Outcome.success(fnsStatus))
        }
    }
}
