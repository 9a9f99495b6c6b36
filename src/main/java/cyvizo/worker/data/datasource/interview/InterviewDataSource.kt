/*
 * Fetches the interview list from ClientApi and returns the response unchanged, without caching or
 * error handling.
 */
package cyvizo.worker.data.datasource.interview

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.entity.network.home.profile.response.InterviewListResponse

class InterviewDataSource(private val api: ClientApi) {
    suspend fun getInterviews(): InterviewListResponse {
        return api.getInterviews()
    }
}
