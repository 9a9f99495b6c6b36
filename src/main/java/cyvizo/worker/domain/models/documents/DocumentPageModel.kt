/*
 * Describes one stored document page with its type, group, number, confirmation state, expiry,
 * error details and file URL, plus a factory for a SNILS entry.
 */
package cyvizo.worker.domain.models.documents

import java.util.Date
import java.util.UUID
import cyvizo.worker.domain.models.common.DocumentGroupType

data class DocumentPageModel(
    val docType: String,
    val docGroup: DocumentGroupType,
    val docNumber: String?,
    val isConfirmed: Boolean,
    val expiration: Date?,
    val id: String,
    val error: DocErrorModel?,
    val fullUrl: String
) {
    /**
     * A null expiration falls back to one second ahead of now, so undated pages count as not
     * expired; any date earlier than the current time yields true.
     */
    val isExpired get() = (expiration?.time ?: (Date().time + 1000)) < Date().time

    companion object {
        fun getSnilsModel(snils: String) =
            DocumentPageModel("snils", DocumentGroupType.SNILS, snils, true, null, UUID.randomUUID().toString(), null, "")
    }

    enum class FileType {
        IMAGE, PDF
    }

    data class DocErrorModel(
        var title: String = "",
        var advice: String = "",
        var link: LinkAdviceModel? = null
    )

    data class LinkAdviceModel(
        val text: String,
        val url: String
    )
}
