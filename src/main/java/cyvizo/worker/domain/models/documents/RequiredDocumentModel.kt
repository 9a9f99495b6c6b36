/*
 * Describes a document group the user must supply, nested as group, then named subgroups, then
 * pages, each with its type and placeholder.
 */
package cyvizo.worker.domain.models.documents

import cyvizo.worker.domain.models.common.DocumentGroupType

data class RequiredDocumentModel(
    val docGroup: DocumentGroupType,
    val name: String,
    val subgroups: List<RequiredSubgroupModel>
) {
    data class RequiredSubgroupModel(
        val name: String,
        val pages: List<RequiredDocumentPageModel>
    )

    data class RequiredDocumentPageModel(
        val name: String,
        val docType: String,
        val placeholder: String
    )
}
