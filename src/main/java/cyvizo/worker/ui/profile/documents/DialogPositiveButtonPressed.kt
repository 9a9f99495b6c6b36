/*
 * Handles the positive button of the documents dialogs by branching on the dialog type and acting
 * on the view model's lastClickedPage. The cancellation branch asks the use case to stop loading
 * and resets the page so it can be uploaded again. The deletion branch closes both dialogs, then,
 * in a sub-intent, deletes server files and resets the page under a fresh id. The size and
 * still-uploading dialogs are only closed.
 */
package cyvizo.worker.ui.profile.documents

import java.util.UUID
import cyvizo.worker.R
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.profile.documents.models.DocumentListSideEffect
import cyvizo.worker.ui.profile.documents.models.DocumentListState
import cyvizo.worker.ui.profile.documents.models.DocumentsDialogType
import cyvizo.worker.ui.profile.documents.models.PageViewState
import cyvizo.worker.ui.profile.documents.models.UserDocument
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<DocumentListState, DocumentListSideEffect>.dialogPositiveButtonPressed(
    type: DocumentsDialogType,
    viewModel: DocumentsListViewModel
) {
    when (type) {
        DocumentsDialogType.CANCELLATION_DIALOG -> {
            // If no page was clicked, the whole function returns here, so no toast is shown and
            // CloseDialog is never posted.
            if (viewModel.documentUseCase.cancelLoading(viewModel.lastClickedPage?.id ?: return)) {
                postSideEffect(DocumentListSideEffect.ShowToast(UiText.StringResource(R.string.documents_upload_cancelled)))
                val page = viewModel.lastClickedPage?.copy(
                    viewState = PageViewState.READY_FOR_UPLOADING
                ) ?: return
                // The page is swapped in under its old id, so it keeps its slot but is marked
                // ready for uploading again.
                viewModel.replacePage(
                    viewModel.lastClickedPage!!.id,
                    page
                )
            } else {
                postSideEffect(DocumentListSideEffect.ShowToast(UiText.StringResource(R.string.error_something_went_wrong)))
            }
            postSideEffect(DocumentListSideEffect.CloseDialog)
        }
        DocumentsDialogType.INVALID_FILE_SIZE_DIALOG -> postSideEffect(DocumentListSideEffect.CloseDialog)
        DocumentsDialogType.DELETE_DOCUMENT_DIALOG -> {
            postSideEffect(DocumentListSideEffect.CloseFullScreenDialog)
            postSideEffect(DocumentListSideEffect.CloseDialog)
            viewModel.subIntent {
                val page = viewModel.lastClickedPage ?: return@subIntent
                // Other UserDocument kinds skip the delete call but are still reset below.
                if (page.userUrl is UserDocument.ServerFile) {
                    viewModel.documentUseCase.deleteDocument(page.id)
                }
                viewModel.replacePage(
                    page.id,
                    page.copy(
                        id = UUID.randomUUID().toString(),
                        viewState = PageViewState.READY_FOR_UPLOADING,
                        errorMessage = null
                    )
                )
            }
        }
        DocumentsDialogType.FILE_STILL_UPLOADING -> postSideEffect(DocumentListSideEffect.CloseDialog)
    }
}
