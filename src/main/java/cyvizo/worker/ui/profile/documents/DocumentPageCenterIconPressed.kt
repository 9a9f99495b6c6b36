/*
 * Forwards an uploaded page model unchanged to the view model's documentUploaded handler.
 */
package cyvizo.worker.ui.profile.documents

import cyvizo.worker.ui.profile.documents.models.DocumentUploadingModel

internal fun DocumentsListViewModel.onDocumentPageUploaded(newPage: DocumentUploadingModel) {
    documentUploaded(newPage)
}
