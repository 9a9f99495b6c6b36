/*
 * Maps a parsed migration status, with its optional identity types, into the domain model.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.domain.models.citizenship.MigrationStatusModel

data class MigrationStatusResponse(
    val caption: String,
    val type: String,
    val identityTypes: List<IdentityTypeResponse>?
) {
    /**
     * Null identityTypes stays null.
     */
    fun toModel() = MigrationStatusModel(
        caption = caption,
        type = type,
        identityTypes = identityTypes?.map { it.toModel() }
    )
}
