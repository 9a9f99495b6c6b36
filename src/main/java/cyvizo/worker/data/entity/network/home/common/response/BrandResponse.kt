/*
 * Maps a brand payload to a BrandModel, copying id, name and logo, and turning a missing
 * isFeatured or isTop flag into false.
 */
package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.domain.models.common.BrandModel

data class BrandResponse(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val isFeatured: Boolean?,
    val isTop: Boolean?,
) {
    fun toModel() = BrandModel(
        id = id,
        name = name,
        logoUrl = logoUrl,
        isFeatured = isFeatured ?: false,
        isTop = isTop ?: false,
    )
}
