/*
 * Describes a required document group, its subgroups and their pages as Gson deserializes them,
 * and maps the tree to RequiredDocumentModel. The top-level toModel converts the group and maps
 * each subgroup, and each subgroup maps its own pages, so the nested models keep the list order
 * the server sent.
 */
package cyvizo.worker.data.entity.network.home.documents.response

import cyvizo.worker.data.mappers.DocumentGroupMapper
import cyvizo.worker.domain.models.documents.RequiredDocumentModel
import com.google.gson.annotations.SerializedName

data class RequiredDocumentResponse(
    @field:SerializedName("docgroup") val docGroup: String,
    val caption: String,
    val subgroups: List<RequiredSubgroupResponse>,
) {

    data class RequiredSubgroupResponse(
        val caption: String,
        val pages: List<RequiredDocumentPageResponse>,
    ) {
        fun toModel() = RequiredDocumentModel.RequiredSubgroupModel(
            name = caption,
            pages = pages.map { it.toModel() }
        )
    }

    data class RequiredDocumentPageResponse(
        val caption: String,
        @field:SerializedName("doctype") val docType: String,
        val image: String
    ) {
        fun toModel() = RequiredDocumentModel.RequiredDocumentPageModel(
            name = caption,
            docType = docType,
            placeholder = image
        )
    }

    fun toModel(): RequiredDocumentModel? {
        // An unknown document group (or any mapping failure) yields null
        return try {
            // The !! throws when the mapper returns null, so the catch below handles that case the
            // same way as an exception thrown while mapping the subgroups.
            val group = DocumentGroupMapper.convert(docGroup)!!
            RequiredDocumentModel(
                docGroup = group,
                name = caption,
                subgroups = subgroups.map { it.toModel() },
            )
        } catch (e: Exception) {
            null
        }
    }
}
