package cyvizo.worker.data.entity.network.home.documents.request

import v3.JsonFieldName

/**
 * Sends docType under the lowercase key "doctype"; the other fields keep their names.
 */
data class CreateDocumentRequest(
    val filename: String,
    @JsonFieldName("doctype")
    val docType: String,
    val extension: String
)
