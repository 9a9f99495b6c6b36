/*
 * Delegates interview loading to the data source and converts its result into a list of domain
 * interview models.
 */
package cyvizo.worker.data.repository

import cyvizo.worker.data.datasource.interview.InterviewDataSource
import cyvizo.worker.domain.models.profile.InterviewModel
import cyvizo.worker.domain.repository.IInterviewRepository

class InterviewRepository(private val datasource: InterviewDataSource): IInterviewRepository {
    override suspend fun getInterviews(): List<InterviewModel> = datasource.getInterviews().toModel()
}
