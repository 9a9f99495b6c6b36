/*
 * Names the dialogs the documents screen can show.
 */
package cyvizo.worker.ui.profile.documents.models

enum class DocumentsDialogType {
    CANCELLATION_DIALOG,
    INVALID_FILE_SIZE_DIALOG,
    DELETE_DOCUMENT_DIALOG,
    FILE_STILL_UPLOADING
}
