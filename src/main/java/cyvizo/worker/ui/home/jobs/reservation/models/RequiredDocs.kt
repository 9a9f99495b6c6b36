/*
 * Tells the reservation screen either to show the required-documents count as ready-made text or
 * to hide it.
 */
package cyvizo.worker.ui.home.jobs.reservation.models

sealed class RequiredDocs {
    data class Show(val countText: String) : RequiredDocs()

    data object Hide : RequiredDocs()
}
