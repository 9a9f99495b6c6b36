/*
 * Carries a single integer count for finished jobs.
 */
package cyvizo.worker.domain.models.job

data class FinishedJobsModel (
    val count: Int
)
