/*
 * Passes an uploading model unchanged to the view model's documentUploaded, adding no logic of its
 * own.
 */
package cyvizo.worker.ui.profile.documents

import cyvizo.worker.ui.profile.documents.models.DocumentUploadingModel

internal object DocumentPagePressedUpload {

    internal suspend fun DocumentsListViewModel.upload(model: DocumentUploadingModel) {
        documentUploaded(model)
    }
}
