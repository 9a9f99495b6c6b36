/*
 * Wraps a single status string for a check-in or check-out result.
 */
package cyvizo.worker.domain.models.job

data class CheckInOutModel (
    val status: String
)
