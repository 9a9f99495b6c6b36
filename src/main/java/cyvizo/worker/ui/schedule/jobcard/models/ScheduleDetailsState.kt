/*
 * The screen state is either loaded schedule content or a load failure that keeps the thrown error
 * and the requested schedule id.
 */
package cyvizo.worker.ui.schedule.jobcard.models

import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.view.jobcard.models.PaymentContent

sealed class ScheduleDetailsState {
    /**
     * Until a distance is set, it stays at Float.MAX_VALUE, which is larger than any real
     * distance, and the client card starts as Loading.
     */
    data class Content(
        val model: ScheduleModel,
        val isInit: Boolean = false,
        val distance: Float = Float.MAX_VALUE,
        val paymentContent: PaymentContent? = null,
        val isShouldShowWrongGeoStateBanner: Boolean = false,
        val clientCard: ClientCard = ClientCard.Loading,
    ) : ScheduleDetailsState()

    data class ErrorToGetSchedule(
        val throwable: Throwable,
        val scheduleId: String,
    ) : ScheduleDetailsState()
}
