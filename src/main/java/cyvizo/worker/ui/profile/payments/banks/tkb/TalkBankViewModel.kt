/*
 * Checks a bank's status through TalkBankUseCase and turns each result into outcomes on three
 * LiveData streams read by the connection screen. Both check methods post loading(true) and run
 * the use case inside runSafety. They then post loading(false) and publish the raw status before
 * choosing an outcome. The binding check counts every status except UNBOUND, ERROR, NONE and
 * UNREGISTERED as success, while the plain connection check accepts only REGISTERED. In both,
 * UNREGISTERED goes to the self-employed stream instead of failing, and a derived stream exposes
 * whether a successful status is connected.
 */
package cyvizo.worker.ui.profile.payments.banks.tkb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import livedata.InstructionEmitter
import cyvizo.worker.data.core.exception.banks.TalkBankNotConnectedException
import cyvizo.worker.data.core.network.mock.MockBankStatusHolder
import cyvizo.worker.domain.models.profile.TalkBankStatusModel
import cyvizo.worker.domain.usecase.TalkBankUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class TalkBankViewModel(
    private val talkBankUseCase: TalkBankUseCase
) : BaseCatchableViewModel() {

    private var connectionLiveData = InstructionEmitter<Outcome<Boolean>>()
    val connectionEmitter: MutableLiveData<Outcome<Boolean>> = connectionLiveData

    private var statusLiveData = MutableLiveData<Outcome<TalkBankStatusModel>>()
    val statusEmitter: MutableLiveData<Outcome<TalkBankStatusModel>> = statusLiveData

    /**
     * Each status emission yields a fresh LiveData that only a Success fills. Loading outcomes
     * therefore produce no Boolean, and observers keep the last one they received.
     */
    val isTkbConnectedEmitter: LiveData<Boolean> = statusEmitter.switchMap {
        val data = MutableLiveData<Boolean>()
        if (it is Outcome.Success) {
            data.value = it.data.isConnected()
        }
        data
    }

    private val selfEmployedLiveData = MutableLiveData<Outcome<Boolean>>()
    val selfEmployedEmitter: MutableLiveData<Outcome<Boolean>> = selfEmployedLiveData

    /**
     * Writes reach the shared MockBankStatusHolder only in debug builds; reads always return the
     * holder's current value.
     */
    var mock: TalkBankStatusModel
        set(value) {
            if (BuildTypeUtils.isDebugBuild()) {
                MockBankStatusHolder.talkBankStatus = value
            }
        }
        get() = MockBankStatusHolder.talkBankStatus

    fun changeTkbStatus(talkBankStatus: TalkBankStatusModel) {
        // postValue lets this be called off the main thread; it publishes only the status and
        // leaves the connection stream untouched.
        statusLiveData.postValue(Outcome.success(talkBankStatus))
    }

    fun checkTalkBankBinding() {
        connectionLiveData.postValue(Outcome.loading(true))
        runSafety {
            // The also block publishes loading(false) and the status before the when picks an
            // outcome, so the status stream updates whichever branch follows.
            when (talkBankUseCase.refreshAndBindTalkBankStatus().also {
                connectionLiveData.postValue(Outcome.loading(false))
                statusLiveData.postValue(Outcome.success(it))
            }) {
                TalkBankStatusModel.UNBOUND,
                TalkBankStatusModel.ERROR,
                TalkBankStatusModel.NONE -> {
                    connectionLiveData.postValue(Outcome.failure(TalkBankNotConnectedException()))
                }

                // UNREGISTERED goes to the self-employed stream, which the fragment turns into a
                // dialog, rather than being reported as a failure.
                TalkBankStatusModel.UNREGISTERED -> {
                    selfEmployedLiveData.postValue(Outcome.success(true))
                }

                else -> {
                    // Any status outside the four listed above, for example REGISTERED, counts as
                    // a successful binding.
                    connectionLiveData.postValue(Outcome.success(true))
                }
            }
        }
    }

    fun checkTalkBankConnection() {
        connectionLiveData.postValue(Outcome.loading(true))
        runSafety {
            when (talkBankUseCase.refreshTalkBankStatus().also {
                connectionLiveData.postValue(Outcome.loading(false))
                statusLiveData.postValue(Outcome.success(it))
            }) {
                // Stricter than the binding check: only REGISTERED succeeds, and every status
                // other than UNREGISTERED ends as a failure.
                TalkBankStatusModel.REGISTERED -> {
                    connectionLiveData.postValue(Outcome.success(true))
                }

                TalkBankStatusModel.UNREGISTERED -> {
                    selfEmployedLiveData.postValue(Outcome.success(true))
                }

                else -> {
                    connectionLiveData.postValue(Outcome.failure(TalkBankNotConnectedException()))
                }
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. statusLiveData is left as it is, so
     * isTkbConnectedEmitter keeps its value.
     */
    fun clearLiveData() {
        connectionLiveData.value = null
        selfEmployedLiveData.value = null
    }

    fun getTalkBankStatus() {
        runSafety {
            // No loading(false) is posted here; the Success that follows replaces the loading
            // outcome.
            statusLiveData.postValue(Outcome.loading(true))
            val status = talkBankUseCase.refreshTalkBankStatus()
            statusLiveData.postValue(Outcome.success(status))
        }
    }
}
