/*
 * Implements ICredentialsProvider by passing each read, write and clear straight to
 * AppPreferences, so the token and the other credentials live only in those preferences.
 */
package cyvizo.worker.domain

import cyvizo.worker.AppPreferences
import cyvizo.worker.data.core.network.protection.ICredentialsProvider

class PreferencesCredentialsProvider(
    private val appPreferences: AppPreferences
) : ICredentialsProvider {
    /**
     * Recomputed on every read from the stored token; an empty or whitespace-only token counts as
     * logged out.
     */
    override val isLoggedIn: Boolean
        get() = token.isNotBlank()

    override fun clearCity() {
        appPreferences.clearCity()
    }

    override fun clearFCM() {
        appPreferences.clearFCM()
    }

    override fun clearToken() {
        appPreferences.clearToken()
    }

    override fun clearUser() {
        appPreferences.clearUser()
    }

    override var token: String
        get() = appPreferences.getToken()
        set(value) { appPreferences.setToken(value) }
}
