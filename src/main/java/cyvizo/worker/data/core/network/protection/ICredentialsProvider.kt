package cyvizo.worker.data.core.network.protection

/**
 * Provider for storing and reading values of user credentials.
 *
 * [token] an access token of the current user.
 * [isLoggedIn] indicates whether the user is authorized.
 */
interface ICredentialsProvider {

    /**
     * Read by RequestSignInterceptor on every request; a blank value means no Authorization header
     * is added.
     */
    var token: String

    val isLoggedIn: Boolean

    // Clear FCM data
    fun clearFCM()

    // Clear user data
    fun clearUser()

    // Clear token data
    fun clearToken()

    // Clear city data
    fun clearCity()
}
