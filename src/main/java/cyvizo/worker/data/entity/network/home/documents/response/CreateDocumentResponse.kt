/*
 * Holds the url returned when a document is created and copies it into a CreateDocumentModel.
 */
package cyvizo.worker.data.entity.network.home.documents.response

import cyvizo.worker.domain.models.documents.CreateDocumentModel

data class CreateDocumentResponse(
    val url: String,
) {

    fun toModel(): CreateDocumentModel {
        return CreateDocumentModel(url = url)
    }
}
