/*
 * Describes one document as Gson deserializes it, with lowercase and snake-case keys mapped
 * through SerializedName, and turns it into a single DocumentPageModel. Only the last page of the
 * list feeds the model's id, error and url.
 */
package cyvizo.worker.data.entity.network.home.documents.response

import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull
import cyvizo.worker.data.mappers.DocErrorMapper
import cyvizo.worker.data.mappers.DocumentGroupMapper
import cyvizo.worker.domain.models.documents.DocumentPageModel
import com.google.gson.annotations.SerializedName

data class DocumentResponse(
    @field:SerializedName("doctype") val docType: String?,
    @field:SerializedName("docgroup") val docGroup: String?,
    @field:SerializedName("docnumber") val docNumber: String?,
    @field:SerializedName("is_confirmed") val isConfirmed: Boolean,
    val expiration: ServerDateFull?,
    val pages: List<DocumentPage>,
) {

    data class DocumentPage(
        val id: String,
        val url: String,
        val error: String?
    )

    fun toModel(): DocumentPageModel? {
        /**
         * A missing group or type, or an empty page list, gives null; the empty check has to come
         * first because last() throws on an empty list.
         */
        return if (docGroup == null || docType == null || pages.isEmpty()) {
            null
        } else {
            val lastPage = pages.last()
            DocumentPageModel(
                docType = docType,
                docGroup = DocumentGroupMapper.convert(docGroup) ?: return null,
                docNumber = docNumber,
                isConfirmed = isConfirmed,
                expiration = expiration?.date,
                id = lastPage.id,
                error = DocErrorMapper.convert(lastPage.error),
                fullUrl = UrlProvider.getTestServerEndpoint(false) + lastPage.url,
            )
        }
    }
}
