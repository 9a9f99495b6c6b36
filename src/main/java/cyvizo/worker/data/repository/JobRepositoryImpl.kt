/*
 * Implements the job repository by passing each call to the remote data source, turning responses
 * into domain models, and keeping found jobs in a shared JobCache. Single job lookups and network
 * search results are stored in the cache. getJobById, getJobsFromCache and unfiltered recommended
 * searches read back from it. searchJobs records the centre and radius of its last network query
 * in three mutable fields, and diffCheck tests a new search circle against them. Those fields are
 * set only after a network search returns, so the cache path stays closed until one has run.
 */
package cyvizo.worker.data.repository

import android.location.Location
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import cyvizo.worker.data.core.network.JobCache
import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.data.datasource.job.JobRemoteDataSource
import cyvizo.worker.data.entity.network.home.common.date.ServerDateOnly
import cyvizo.worker.data.entity.network.home.job.request.CancelJobRequest
import cyvizo.worker.data.entity.network.home.job.request.CheckInOutRequest
import cyvizo.worker.data.entity.network.home.job.request.WillLateRequest
import cyvizo.worker.data.entity.network.home.job.response.JobResponse
import cyvizo.worker.data.entity.network.home.job.response.ReserveDocument
import cyvizo.worker.data.entity.network.home.job.response.TakeMultiJobUniversalResponse
import cyvizo.worker.data.location.AppLatLng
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
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.utils.extensions.distanceToInMeters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class JobRepositoryImpl(
    private val dataSource: JobRemoteDataSource,
    private val cache: JobCache
) : IJobRepository, KoinComponent {

    companion object {
        /**
         * 60 * 1000 = 60000 meters, the distance limit that getJobsFromCache applies around the
         * given point.
         */
        private const val MAX_RADIUS_IN_METERS = 60 * 1000
    }

    private val firebaseCrashlytics: FirebaseCrashlytics by inject()

    /**
     * Centre and radius of the last network search, written together in searchJobs; all three are
     * null until that first search completes.
     */
    private var latestLat: Double? = null
    private var latestLon: Double? = null
    private var latestRequestedRadius: Double? = null

    // True when the circle around (lat, lon) with newRadius lies inside the last requested circle.
    private fun diffCheck(lat: Double, lon: Double, newRadius: Double): Boolean {
        val allParamsInited: Boolean = latestLat != null && latestLon != null && latestRequestedRadius != null
        if (allParamsInited) {
            // distanceBetween writes the distance in meters into the first element of the one-slot
            // array, which first() then reads.
            val diff = FloatArray(1).apply {
                Location.distanceBetween(latestLat!!, latestLon!!, lat, lon, this)
            }.first()
            // Example: the last search used radius 10000, and the new centre is 3000 m away. A new
            // radius of 5000 gives 8000 ≤ 10000, so this returns true; a new radius of 8000 gives
            // 11000, so it returns false.
            if ((diff + newRadius) <= latestRequestedRadius!!) return true
        }
        // Reached when any stored field is still null or the new circle reaches past the old one.
        return false
    }

    override suspend fun checkInJob(
        jobId: String,
        lat: Double?,
        lon: Double?
    ): CheckInOutModel {
        // Null coordinates are passed into the request unchanged.
        return dataSource.checkInJob(jobId, CheckInOutRequest(latitude = lat, longitude = lon)).toModel()
    }

    override suspend fun checkOutJob(
        jobId: String,
        lat: Double?,
        lon: Double?
    ): CheckInOutModel {
        return dataSource.checkOutJob(jobId, CheckInOutRequest(latitude = lat, longitude = lon)).toModel()
    }

    override suspend fun getCountOfFinishedJobs(): FinishedJobsModel {
        return dataSource.getCountOfFinishedJobs().toModel()
    }

    override suspend fun getJobById(id: String, useCache: Boolean): JobModel {
        // A cache hit returns at once; a miss, or useCache false, falls through to the network.
        if (useCache) {
            cache.getFromCacheById(id)?.let { return it }
        }

        // The fetched job is stored so later cached lookups by id find it.
        return dataSource.getJobById(id).toModel(false).also { cache.putToCache(it) }
    }

    override suspend fun getJobsFromCache(lat: Double, lon: Double): List<JobModel> {
        val point = AppLatLng(lat, lon, 0f)
        // Each cached job must carry coordinates, since the !! throws when they are null; jobs
        // farther than MAX_RADIUS_IN_METERS from the point are dropped.
        return cache.getCache().filter {
            val location = AppLatLng(
                it.workplace.location.coordinates!!.lat,
                it.workplace.location.coordinates!!.lon,
                0f
            )
            location.distanceToInMeters(point) <= MAX_RADIUS_IN_METERS
        }
    }

    override suspend fun getJobsOnDate(
        lat: Double,
        lon: Double,
        date: Date,
        radius: Double?
    ): JobPaginationModel {
        val response = dataSource.getJobsOnDate(lat, lon, date, radius)
        return JobPaginationModel(
            page = response.page,
            data = response.realData
                .filter { it.type == JobResponse.JobResponseType.ONCE }.map { it.toModel() }
                .filter(JobModel::isActive)
        )
    }

    override suspend fun getSimilarJobs(id: String,max : Int?): JobPaginationModel {
        val response = dataSource.getSimilarJobs(id,max)
        // Similar jobs with an empty dates list are left out.
        return JobPaginationModel(page = response.page, data = response.realData.map { it.toModel() }.filter { it.dates.isNotEmpty() })
    }

    override suspend fun searchJobs(
        lat: Double, lon: Double, datesVariants: List<FilterDateModel>?,
        query: String?, specs: List<String>?, brands: List<String>?, radius: Double, inactive: Boolean,
        regular: Boolean, once: Boolean, documents: List<DocumentGroupType>?,
        isRefresh: Boolean, isRecommended: Boolean, jobDuration: String?
    ): JobPaginationModel {
        // Unfiltered recommended searches inside the last requested area are served from the cache.
        val canSearchInCache =
            ((!datesVariants.isNullOrEmpty() || !query.isNullOrEmpty()) || (!specs.isNullOrEmpty() || !brands.isNullOrEmpty() || !inactive || !regular || !once) || !documents.isNullOrEmpty() || isRefresh || !diffCheck(lat, lon, radius) || !isRecommended).not()
        if (canSearchInCache) {
            // The radius is truncated to Long, so 2500.7 becomes 2500; the result is wrapped as
            // one page whose perPage equals the number of jobs.
            return cache.getFromCache(lat, lon, radius.toLong()).let {
                JobPaginationModel(
                    PaginationResponseData(
                        totalCount = it.size,
                        currentPage = 1,
                        pageCount = 1,
                        perPage = it.size
                    ), it
                )
            }
        }

        val response = dataSource.searchJobsWithTextFilter(
            lat, lon, datesVariants, query, specs, brands, radius,
            inactive, regular, once, documents,
            isRecommended, jobDuration
        )
        return response.run {
            JobPaginationModel(page = page, data = realData.mapNotNull {
                // A job whose conversion throws NullPointerException is logged to Crashlytics and
                // skipped; the others are kept.
                try {
                    it.toModel()
                } catch (ex: NullPointerException) {
                    firebaseCrashlytics.log("debug_invalid_order_data: $ex")
                    null
                }
            }.also {
                // These fields are reached only after the network call returns, so a throwing call
                // leaves the previous circle and cache untouched.
                latestRequestedRadius = radius
                latestLat = lat
                latestLon = lon
                cache.putToCache(it)
            })
        }
    }

    override suspend fun sendAppReview(rating: Int, review: String): SimpleMessageModel {
        return dataSource.sendReview(rating, review).toModel()
    }

    override suspend fun sendJobInterviewRequest(jobModel: JobModel): JobModel {
        val jobId = jobModel.id
        dataSource.sendInterviewRequest(jobId)
        // After the request returns, a copy marked hasInterview replaces the cached entry, so
        // cached reads show the interview.
        return jobModel.copy(hasInterview = true).also { cache.updateInCache(it) }
    }

    override suspend fun sendReview(jobId: String, rating: Int, review: String): SimpleOkModel =
        dataSource.sendReview(jobId, rating, review).toModel()

    override suspend fun takeJob(
        date: Date,
        reserveDocuments: List<ReserveDocument>,
        pickedDateId: String
    ): TakeJobModel =
        dataSource.takeJob(ServerDateOnly(date), reserveDocuments, pickedDateId).toModel()

    override suspend fun takeMultiJob(
        dateTimes: List<JobDateTimeModel>,
        documentList: List<ReserveDocumentModel>?
    ): TakeMultiJobUniversalResponse {
        // Returns the network response itself with no model conversion.
        return dataSource.takeMultiJob(dateTimes, documentList)
    }

    override suspend fun willComeToJob(jobId: String): SimpleOkModel =
        dataSource.willComeToJob(jobId).toModel()

    override suspend fun willLateAtJob(
        jobId: String,
        reasonMessage: String,
        minutes: Int
    ): SimpleOkModel =
        dataSource.willLateAtJob(jobId, WillLateRequest(reasonMessage, minutes)).toModel()

    override suspend fun cancelJob(
        jobId: String,
        reason: String,
        reasonMessage: String
    ): SimpleOkModel {
        // Both the reason and the message are sent together in one cancel request.
        return dataSource.cancelJob(jobId, CancelJobRequest(reason, reasonMessage)).toModel()
    }
}
