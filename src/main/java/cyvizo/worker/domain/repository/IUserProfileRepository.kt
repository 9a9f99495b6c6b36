/*
 * Declares suspend calls for the profile: reading and deleting it, checking a delete request,
 * connecting, disconnecting and refreshing a connection state, a self-employed lookup by INN, and
 * a SNILS update.
 */
package cyvizo.worker.domain.repository

import cyvizo.worker.domain.models.common.FnsConnectionStatusResponse
import cyvizo.worker.domain.models.profile.UserProfileModel
import cyvizo.worker.domain.models.transactions.SelfEmployedModel

interface IUserProfileRepository {

    suspend fun getProfile(): UserProfileModel

    suspend fun deleteProfile()

    suspend fun checkProfileDeleteRequestDate(): Boolean

    suspend fun fnsConnect(): FnsConnectionStatusResponse

    suspend fun fnsDisconnect(): FnsConnectionStatusResponse

    suspend fun refreshFnsState()

    suspend fun getSelfEmployeeStatus(inn: String): SelfEmployedModel

    suspend fun updateSnils(snils: String)

}
