/*
 * Immutable screen state, defaulting to a disabled send button, a hidden add-document button and
 * no document.
 */
package cyvizo.worker.ui.schedule.jobcard.photo

import cyvizo.worker.ui.view.home.ViewSingleDocumentInSchedule

data class ConfirmPhotoState(
    val isSendButtonEnabled: Boolean = false,
    val addDocumentButtonVisibility: Boolean = false,
    val existDocument: ExistDocument? = null
) {
    /**
     * Nested document details; the full link defaults to null and the loading progress to 0.
     */
    data class ExistDocument(
        val state: ViewSingleDocumentInSchedule.Companion.ViewState,
        val photoFullUrlLink: String? = null,
        val loadingProgress: Int = 0
    )
}
