/*
 * Passes a URL straight to the utils data source to look up redirect data and adds no logic of its
 * own.
 */
package cyvizo.worker.data.repository

import cyvizo.worker.data.core.network.client.redirect.RedirectLocationData
import cyvizo.worker.data.datasource.UtilsDataSource
import cyvizo.worker.domain.repository.IUtilsRepository

class UtilsRepository(private val datasource: UtilsDataSource) : IUtilsRepository {

    override suspend fun queryRedirectData(url: String): RedirectLocationData =
        datasource.queryRedirectData(url)
}
