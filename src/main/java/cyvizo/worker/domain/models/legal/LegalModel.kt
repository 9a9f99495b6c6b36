/*
 * Holds one legal document's name, link, type, version number and active flag.
 */
package cyvizo.worker.domain.models.legal

data class LegalModel(
    val name: String,
    val url: String,
    val type: LegalType,
    val ver: Int,
    val isActive: Boolean,
)
