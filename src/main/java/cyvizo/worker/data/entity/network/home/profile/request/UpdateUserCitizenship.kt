/*
 * Citizenship update body whose migration status and identity type default to null, so a caller
 * may pass the citizenship alone.
 */
package cyvizo.worker.data.entity.network.home.profile.request

import cyvizo.worker.domain.models.profile.CitizenshipTypeModel

data class UpdateUserCitizenship(
        private val citizenship: CitizenshipTypeModel,
        private val migrationStatus: String? = null,
        private val identityType: String? = null)
