/*
 * Maps a parsed identity document type, its type key and caption, into the domain model.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.domain.models.citizenship.IdentityTypeModel

data class IdentityTypeResponse(
    val type: String,
    val caption: String
) {
    fun toModel() = IdentityTypeModel(
        type = type,
        caption = caption,
    )
}
