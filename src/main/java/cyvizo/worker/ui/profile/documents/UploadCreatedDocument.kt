/*
 * Collects an upload flow and hands each emitted uploading model to the view model, turning
 * failures into a FileUploadingException that carries the page id.
 */
package cyvizo.worker.ui.profile.documents

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import cyvizo.worker.domain.exceptions.FileUploadingException
import cyvizo.worker.ui.profile.documents.models.DocumentUiModel
import cyvizo.worker.ui.profile.documents.models.DocumentUploadingModel

internal suspend fun uploadCreatedDocument(
    uploadFlow: Flow<DocumentUploadingModel>,
    viewModel: DocumentsListViewModel,
    newPage: DocumentUiModel.DocumentPageUiModel
) = try {
    // collectLatest cancels the previous block if it is still suspended when a newer model
    // arrives.
    uploadFlow.collectLatest {
        viewModel.documentUploaded(it)
    }
} catch (exception: CancellationException) {
    throw exception
} catch (exception: Exception) {
    // Every other Exception is wrapped with the page id. The user id prints as
    // null without a profile.
    throw FileUploadingException(
        "File can't be uploaded for user ${viewModel.userDataHolder.userProfile?.id} for type ${newPage.docType}",
        exception, newPage.id
    )
}
