/*
 * Carries the redirect target, which is null when the response had no Location header.
 */
package cyvizo.worker.data.core.network.client.redirect

class RedirectLocationData(
    val redirectUrl: String?,
)
