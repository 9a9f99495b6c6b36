/*
 * Resolves a URL into its RedirectLocationData through one suspend call.
 */
package cyvizo.worker.domain.repository

import cyvizo.worker.data.core.network.client.redirect.RedirectLocationData

interface IUtilsRepository {

    suspend fun queryRedirectData(url: String): RedirectLocationData

}
