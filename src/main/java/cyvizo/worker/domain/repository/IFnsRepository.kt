/*
 * Declares suspend calls to connect and to refresh a connection status, and both return
 * FnsConnectionStatusModel.
 */
package cyvizo.worker.domain.repository

import cyvizo.worker.domain.models.profile.FnsConnectionStatusModel

interface IFnsRepository {

    suspend fun fnsConnect(): FnsConnectionStatusModel

    suspend fun refreshFnsStatus(): FnsConnectionStatusModel

}
