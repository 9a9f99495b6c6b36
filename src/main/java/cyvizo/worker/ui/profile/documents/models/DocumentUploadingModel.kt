/*
 * Reports one upload's state, keyed by internalId; percentage may be null, and the new page's
 * server link and id default to null.
 */
package cyvizo.worker.ui.profile.documents.models

data class DocumentUploadingModel(
    val state: State,
    val internalId: String,
    val percentage: Int?,
    val newPageServerLink: String? = null,
    val newPageServerId: String? = null
) {
    enum class State {
        SUCCESS,
        FAILURE,
        PROGRESS,
        STARTED,
        ENDED,
        PREVIOUS_DELETED
    }
}
