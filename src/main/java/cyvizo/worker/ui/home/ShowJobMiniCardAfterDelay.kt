/*
 * After a 500 ms pause, shows the job map mini card holding the single job; the outcome passed in
 * must be a Success.
 */
package cyvizo.worker.ui.home

import kotlinx.coroutines.delay
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.ui.common.models.Outcome

internal suspend fun HomeActivity.showJobMiniCardAfterDelay(jobOutcome: Outcome<JobModel>) {
	delay(500)
	jobMapViewModel.changeMiniCardState(true, listOf((jobOutcome as Outcome.Success<JobModel>).data))
}
