/*
 * Configures BaseCodeViewModel for the SMS-code flow, with the shared timer starting at
 * AuthCodeData.smsLimiter. The use case, reporter and user data pass straight through, and
 * construction logs a single AuthCodeViewEvent.
 */
package cyvizo.worker.ui.auth.smscode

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

class SmsCodeViewModel(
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
     * Reuses the base stateLiveData object as the emitter instead of creating a second LiveData.
     */
    override val stateEmitter: MutableLiveData<BaseCodeState> = stateLiveData

    init {
        // Each construction sends one event, so a newly created view model reports the view again.
        // The phone goes out after sanitizedPhone().
        metrica.sendReport(
            AuthCodeViewEvent(
                authCodeData.formattedPhone.sanitizedPhone())
        )
    }
}
