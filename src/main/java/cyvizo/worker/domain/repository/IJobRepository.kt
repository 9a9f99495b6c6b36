/*
 * Declares suspend calls for the job flow: searching by location, date and filters, reading one
 * job, taking one or several dates with reserve documents, checking in and out, reporting
 * lateness, cancelling, and sending reviews. Searches return JobPaginationModel, and most single
 * actions answer with SimpleOkModel.
 */
package cyvizo.worker.domain.repository

import androidx.annotation.IntRange

import java.util.Date

import cyvizo.worker.data.entity.network.home.job.response.ReserveDocument
import cyvizo.worker.data.entity.network.home.job.response.TakeMultiJobUniversalResponse
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.common.SimpleMessageModel
import cyvizo.worker.domain.models.common.SimpleOkModel
import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.domain.models.job.CheckInOutModel
import cyvizo.worker.domain.models.job.FinishedJobsModel
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobPaginationModel
import cyvizo.worker.domain.models.job.ReserveDocumentModel
import cyvizo.worker.domain.models.job.TakeJobModel

interface IJobRepository {
    /**
     * takeJob ties one date to a pickedDateId and its reserve documents, while takeMultiJob below
     * takes several JobDateTimeModel entries instead.
     */
    suspend fun takeJob(
        date: Date,
        reserveDocuments: List<ReserveDocument>,
        pickedDateId: String
    ): TakeJobModel

    suspend fun getJobsFromCache(lat: Double, lon: Double): List<JobModel>

    /**
     * useCache defaults to true, and an implementation cannot change that default, so callers must
     * pass false explicitly to opt out.
     */
    suspend fun getJobById(id: String, useCache: Boolean = true): JobModel

    /**
     * The list and string filters accept null, while radius and every Boolean flag must always be
     * passed.
     */
    suspend fun searchJobs(
        lat: Double,
        lon: Double,
        datesVariants: List<FilterDateModel>?,
        query: String?,
        specs: List<String>?,
        brands: List<String>?,
        radius: Double,
        inactive: Boolean,
        regular: Boolean,
        once: Boolean,
        documents: List<DocumentGroupType>?,
        isRefresh: Boolean,
        isRecommended: Boolean,
        jobDuration: String?
    ): JobPaginationModel

    suspend fun getSimilarJobs(id: String, max: Int?): JobPaginationModel

    suspend fun getJobsOnDate(
        lat: Double,
        lon: Double,
        date: Date,
        radius: Double?
    ): JobPaginationModel

    /**
     * lat and lon are nullable, so a check-in or check-out can be sent without a position.
     */
    suspend fun checkInJob(jobId: String, lat: Double?, lon: Double?): CheckInOutModel

    suspend fun checkOutJob(jobId: String, lat: Double?, lon: Double?): CheckInOutModel

    suspend fun sendReview(jobId: String, @IntRange rating: Int, review: String): SimpleOkModel

    suspend fun sendAppReview(rating: Int, review: String): SimpleMessageModel

    suspend fun sendJobInterviewRequest(jobModel: JobModel): JobModel

    suspend fun takeMultiJob(
        dateTimes: List<JobDateTimeModel>,
        documentList: List<ReserveDocumentModel>?
    ): TakeMultiJobUniversalResponse

    suspend fun willLateAtJob(jobId: String, reasonMessage: String, minutes: Int): SimpleOkModel

    suspend fun cancelJob(jobId: String, reason: String, reasonMessage: String): SimpleOkModel

    suspend fun willComeToJob(jobId: String): SimpleOkModel

    suspend fun getCountOfFinishedJobs(): FinishedJobsModel
}
