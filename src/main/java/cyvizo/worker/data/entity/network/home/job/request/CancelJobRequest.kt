/*
 * Request body pairing a reason with its free reason text; both are required non-null strings.
 */
package cyvizo.worker.data.entity.network.home.job.request

data class CancelJobRequest(
    val reason: String,
    val reasonText: String
)
