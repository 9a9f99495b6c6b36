/*
 * Loads interviews as one unpaged list through a single suspend call.
 */
package cyvizo.worker.domain.repository

import cyvizo.worker.domain.models.profile.InterviewModel

interface IInterviewRepository {

    suspend fun getInterviews(): List<InterviewModel>
}
