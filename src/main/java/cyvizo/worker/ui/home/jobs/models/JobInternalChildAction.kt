/*
 * Defines a closed set of actions: three presses with no payload, each a singleton object, and a
 * date selection carrying the job and a nullable picked date.
 */
package cyvizo.worker.ui.home.jobs.models

import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.JobModel

sealed class JobInternalChildAction {
    data object HowToGetMoneyPressed : JobInternalChildAction()
    data object JobDetailsPromoPressed : JobInternalChildAction()
    data object LegalTypeInstructionPressed : JobInternalChildAction()
    data class SelectDate(
        val jobModel: JobModel,
        val pickedDate: JobDateTimeModel?,
    ) : JobInternalChildAction()
}
