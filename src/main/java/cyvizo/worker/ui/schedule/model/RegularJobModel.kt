/*
 * Schedule list item wrapping a single JobModel; as a plain class, it compares by reference.
 */
package cyvizo.worker.ui.schedule.model

import cyvizo.worker.domain.models.job.JobModel

class RegularJobModel(
    val jobModel: JobModel
) : IJobModel
