/*
 * Carries only the URL string used as the payload for creating a document.
 */
package cyvizo.worker.domain.models.documents

data class CreateDocumentModel(
    val url: String
)
