/*
 * Lists user actions for the start-auth screen; one carries a phone.
 */
package cyvizo.worker.ui.auth.start

sealed class StartAuthIntent {
    data class RequestCode(val phone: String) : StartAuthIntent()
}
