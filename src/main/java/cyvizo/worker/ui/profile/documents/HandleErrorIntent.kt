/*
 * Turns a failure from the document list flow into view model updates and Orbit side effects.
 * Upload failures are fed back through documentUploaded before the error is shown, file validation
 * failures open a dialog, and any other throwable is posted as a plain error. Only the side-effect
 * channel is used here; state is never reduced.
 */
package cyvizo.worker.ui.profile.documents

import cyvizo.worker.R
import cyvizo.worker.domain.exceptions.FileNotIsImageOrSizeInvalid
import cyvizo.worker.domain.exceptions.FileUploadingException
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.profile.documents.models.DocumentListSideEffect
import cyvizo.worker.ui.profile.documents.models.DocumentUploadingModel
import cyvizo.worker.ui.profile.documents.models.DocumentsDialogType
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal object HandleErrorIntent {

    internal suspend fun DocumentsListViewModel.handleError(
        syntax: SimpleSyntax<*, DocumentListSideEffect>,
        throwable: Throwable
    ) {
        when (throwable) {
            is FileUploadingException -> {
                // An upload failure reports the file first as ENDED, then as FAILURE, both with a
                // null third field, so listeners see its loading finish before the failure is
                // marked.
                documentUploaded(
                    DocumentUploadingModel(
                        DocumentUploadingModel.State.ENDED,
                        throwable.fileId,
                        null
                    )
                )
                documentUploaded(
                    DocumentUploadingModel(
                        DocumentUploadingModel.State.FAILURE,
                        throwable.fileId,
                        null
                    )
                )
                // The exception itself is posted for display only after both status updates.
                syntax.postSideEffect(DocumentListSideEffect.ShowError(throwable))
            }
            is FileNotIsImageOrSizeInvalid -> {
                // A file rejected for type or size opens the invalid-file dialog instead of a
                // generic error, with null as the last argument.
                syntax.postSideEffect(
                    DocumentListSideEffect.ShowDialog(
                        DocumentsDialogType.INVALID_FILE_SIZE_DIALOG,
                        UiText.StringResource(R.string.invalid_file_title),
                        if (throwable.limitExceed) {
                            UiText.StringResource(
                                R.string.invalid_file_message,
                                10L
                            )
                        } else {
                            UiText.StringResource(R.string.invalid_file_message_without_mb)
                        },
                        UiText.StringResource(R.string.invalid_file_ok),
                        null
                    )
                )
            }
            else ->
                syntax.postSideEffect(DocumentListSideEffect.ShowError(throwable))
        }
    }
}
