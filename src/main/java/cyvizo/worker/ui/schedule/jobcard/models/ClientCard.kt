/*
 * Models the client card as loading, no data, or content with an optional label and a required
 * phone.
 */
package cyvizo.worker.ui.schedule.jobcard.models

sealed class ClientCard {
    data object Loading: ClientCard()
    data object NoData: ClientCard()
    data class Content(val label: String?, val phone: String): ClientCard()
}
