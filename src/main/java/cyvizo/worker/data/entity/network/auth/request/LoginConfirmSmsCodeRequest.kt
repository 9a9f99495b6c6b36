/*
 * Request body pairing a phone number with the confirmation code for login.
 */
package cyvizo.worker.data.entity.network.auth.request

class LoginConfirmSmsCodeRequest(
    val phone: String,
    val code: String
)
