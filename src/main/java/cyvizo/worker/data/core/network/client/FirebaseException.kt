/*
 * Carries request details and an error text for crash reporting; its message is the Payload's
 * data-class toString, which lists every field.
 */
package cyvizo.worker.data.core.network.client

class FirebaseException(
    val payload: Payload
) : RuntimeException(payload.toString()) {

    data class Payload(
        val requestUrl: String,
        val requestMethod: String,
        val requestBody: String?,
        val userId: String?,
        val error: String?,
    )
}
