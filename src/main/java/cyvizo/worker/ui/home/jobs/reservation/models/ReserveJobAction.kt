/*
 * Actions the reservation screen can send: check required documents, open a pressed document, and
 * check self-employment and SNILS.
 */
package cyvizo.worker.ui.home.jobs.reservation.models

import cyvizo.worker.domain.models.job.ReserveDocumentModel

sealed class ReserveJobAction {
    data object CheckRequiredDocs : ReserveJobAction()

    /**
     * Carries the whole pressed document model, not an index or id.
     */
    data class JobDocPressed(val jobDoc: ReserveDocumentModel) : ReserveJobAction()

    data object CheckSelfEmployed : ReserveJobAction()

    data object CheckAddSnils : ReserveJobAction()

    /**
     * This action and ReservationFailed are marked deprecated, tied to the event reservation API
     * flow.
     */
    @Deprecated("Event reservation api flow")
    data object ReservationProgress : ReserveJobAction()

    @Deprecated("Event reservation api flow")
    data object ReservationFailed : ReserveJobAction()
}
