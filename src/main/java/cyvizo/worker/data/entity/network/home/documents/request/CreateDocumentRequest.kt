/*
 * Gson serializes docType under the JSON key "doctype", while filename and extension keep their
 * own names.
 */
package cyvizo.worker.data.entity.network.home.documents.request

import com.google.gson.annotations.SerializedName

data class CreateDocumentRequest(
    val filename: String,
    @SerializedName("doctype")
    val docType: String,
    val extension: String
)
