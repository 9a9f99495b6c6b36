package cyvizo.worker.ui.home.jobs

import cyvizo.worker.domain.models.job.JobModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A single process-wide instance, so its contents last as long as the process.
 */
object JobDataHolder {
    // CopyOnWriteArrayList provides thread-safe read operations even when writes are occurring.
    val jobList = CopyOnWriteArrayList<JobModel>()
}
