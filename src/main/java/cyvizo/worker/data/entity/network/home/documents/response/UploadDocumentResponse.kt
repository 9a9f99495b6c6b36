/*
 * Carries the filename and extension returned after an upload and copies them into an
 * UploadDocumentModel.
 */
package cyvizo.worker.data.entity.network.home.documents.response

import cyvizo.worker.domain.models.documents.UploadDocumentModel

data class UploadDocumentResponse(
    val filename: String,
    val extension: String
) {

    fun toModel(): UploadDocumentModel {
        return UploadDocumentModel(
            filename = filename,
            extension = extension
        )
    }
}
