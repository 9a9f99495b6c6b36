/*
 * Holds a file name and its extension for uploading a document.
 */
package cyvizo.worker.domain.models.documents

data class UploadDocumentModel(
    val filename: String,
    val extension: String
)
