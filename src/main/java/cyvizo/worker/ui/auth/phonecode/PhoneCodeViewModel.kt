/*
 * Configures BaseCodeViewModel for the phone-code flow. The base class handles the code, timer and
 * auth work, with the timer starting at the SMS limiter from AuthCodeData. Each instance logs one
 * view event to analytics when it is created.
 */
package cyvizo.worker.ui.auth.phonecode

import androidx.lifecycle.MutableLiveData
import app.analytics.events.AuthCodeViewEvent
import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.usecase.AuthUseCase
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.auth.base.BaseCodeState
import cyvizo.worker.ui.auth.base.BaseCodeViewModel
import cyvizo.worker.ui.auth.models.AuthCodeData
import cyvizo.worker.ui.common.Timer
import cyvizo.worker.utils.extensions.sanitizedPhone

class PhoneCodeViewModel(
    authCodeData: AuthCodeData,
    timer: Timer,
    authFragment: AuthUseCase,
    metrica: MetricaReporter,
    userDataHolder: UserDataHolder
) : BaseCodeViewModel(
    startTimerValue = authCodeData.smsLimiter,
    timer = timer,
    authFragment = authFragment,
    metrica = metrica,
    userDataHolder = userDataHolder
) {

    /**
     * Points the overridden emitter at the base class's stateLiveData, so both names refer to one
     * object.
     */
    override val stateEmitter: MutableLiveData<BaseCodeState> = stateLiveData

    init {
        // Runs after the base constructor and the stateEmitter assignment. The phone is reported
        // after sanitizedPhone() rather than as formattedPhone.
        metrica.sendReport(
            AuthCodeViewEvent(authCodeData.formattedPhone.sanitizedPhone())
        )
    }
}
