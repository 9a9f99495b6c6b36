/*
 * Carries one parsed citizenship entry and converts it, nested migration statuses included, into
 * the domain model.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.domain.models.citizenship.CitizenshipDictionaryModel

data class CitizenshipDictionaryResponse(
    val caption: String,
    val code: String,
    val flag: String,
    val migrationStatuses: List<MigrationStatusResponse>?
) {
    /**
     * Null migrationStatuses stays null, not an empty list.
     */
    fun toModel() = CitizenshipDictionaryModel(
        caption = caption,
        code = code,
        flag = flag,
        migrationStatuses = migrationStatuses?.map { it.toModel() }
    )
}
