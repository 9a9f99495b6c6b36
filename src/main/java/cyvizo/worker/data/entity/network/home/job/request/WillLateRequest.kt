/*
 * Lateness report body holding a required reason text and an integer count of minutes.
 */
package cyvizo.worker.data.entity.network.home.job.request

data class WillLateRequest(
    val reasonText: String,
    val minutes: Int
)
