/*
 * Request body carrying the phone number used to start a login.
 */
package cyvizo.worker.data.entity.network.auth.request

data class LoginByPhoneNumberRequest(
    val phone: String
)
