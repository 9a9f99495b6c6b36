/*
 * Display states of one page, held in DocumentPageUiModel.viewState.
 */
package cyvizo.worker.ui.profile.documents.models

enum class PageViewState {
    READY_FOR_UPLOADING,
    UPLOADING_STARTED,
    UPLOADING_ENDED,
    SUCCESS,
    FAILURE,
    SERVER_ERROR_STATE,
    APPROVED
}
