/*
 * Passes FNS connect and status-refresh calls straight to FnsDataSource, with no caching, mapping
 * or error handling of its own.
 */
package cyvizo.worker.data.repository

import cyvizo.worker.data.datasource.banks.FnsDataSource
import cyvizo.worker.domain.repository.IFnsRepository

class FnsRepositoryImpl(
    private val fnsDataSource: FnsDataSource
) : IFnsRepository {

    override suspend fun fnsConnect() = fnsDataSource.fnsConnect()

    override suspend fun refreshFnsStatus() = fnsDataSource.refreshFnsStatus()
}
