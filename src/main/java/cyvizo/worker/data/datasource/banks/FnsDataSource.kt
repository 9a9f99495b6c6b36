/*
 * Calls the Fns connect and status-refresh endpoints and converts each response through
 * FnsConnectionStatusMapper, so callers only ever see FnsConnectionStatusModel.
 */
package cyvizo.worker.data.datasource.banks

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.mappers.FnsConnectionStatusMapper
import cyvizo.worker.domain.models.profile.FnsConnectionStatusModel

class FnsDataSource(private val clientApi: ClientApi) {

    suspend fun fnsConnect(): FnsConnectionStatusModel {
        return FnsConnectionStatusMapper.convert(
            clientApi.connectFns()
        )
    }

    suspend fun refreshFnsStatus(): FnsConnectionStatusModel {
        return FnsConnectionStatusMapper.convert(
            clientApi.refreshFnsStatus()
        )
    }
}
