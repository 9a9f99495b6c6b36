/*
 * Resolves a link through the Mindbox resolver endpoint from UrlProvider and returns redirect
 * location data for the given URL.
 */
package cyvizo.worker.data.datasource

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.core.network.client.redirect.RedirectLocationData

class UtilsDataSource(
    private val api: ClientApi,
) {

    suspend fun queryRedirectData(url: String): RedirectLocationData =
        api.queryRedirectData(mindboxShortlinkUrlResolver = UrlProvider.mindboxUrlResolver, urlToResolve = url)
}
