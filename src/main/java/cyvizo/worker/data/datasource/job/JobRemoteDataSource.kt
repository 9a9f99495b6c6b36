/*
 * Wraps ClientApi for the job flow: searching and fetching jobs, taking one or several dates,
 * cancelling, check-in and check-out, arrival and lateness notices, reviews and interview
 * requests. Most methods build a request object from their arguments and return the API response
 * unchanged. The injected Gson serves twice: rendering a ServerDateOnly as a query value, and
 * parsing the error body of a failed multi-take into MultiErrorResponse items. Only takeMultiJob
 * catches HttpServerRequestException and turns it into a result; the other methods let API
 * failures propagate.
 */
package cyvizo.worker.data.datasource.job

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cyvizo.worker.data.core.exception.HttpServerRequestException
import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.entity.network.home.common.date.ServerDateOnly
import cyvizo.worker.data.entity.network.home.common.request.SimpleIdRequest
import cyvizo.worker.data.entity.network.home.common.response.SimpleMessageResponse
import cyvizo.worker.data.entity.network.home.common.response.SimpleOkResponse
import cyvizo.worker.data.entity.network.home.job.request.CancelJobRequest
import cyvizo.worker.data.entity.network.home.job.request.CheckInOutRequest
import cyvizo.worker.data.entity.network.home.job.request.SendAppReviewRequest
import cyvizo.worker.data.entity.network.home.job.request.SendReviewRequest
import cyvizo.worker.data.entity.network.home.job.request.TakeJobRequest
import cyvizo.worker.data.entity.network.home.job.request.TakeMultiJobRequest
import cyvizo.worker.data.entity.network.home.job.request.WillComeRequest
import cyvizo.worker.data.entity.network.home.job.request.WillLateRequest
import cyvizo.worker.data.entity.network.home.job.response.CheckInOutResponse
import cyvizo.worker.data.entity.network.home.job.response.FinishedJobsResponse
import cyvizo.worker.data.entity.network.home.job.response.JobPaginationResponse
import cyvizo.worker.data.entity.network.home.job.response.JobResponse
import cyvizo.worker.data.entity.network.home.job.response.MultiErrorResponse
import cyvizo.worker.data.entity.network.home.job.response.ReserveDocument
import cyvizo.worker.data.entity.network.home.job.response.TakeJobResponse
import cyvizo.worker.data.entity.network.home.job.response.TakeMultiJobUniversalResponse
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.ReserveDocumentModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class JobRemoteDataSource(private val api: ClientApi, private val gson: Gson) {

    suspend fun takeJob(
        date: ServerDateOnly,
        reserveDocuments: List<ReserveDocument>,
        pickedDateId: String
    ): TakeJobResponse {
        // pickedDateId fills both the path id and the body's id field.
        return api.takeWork(
            pickedDateId = pickedDateId,
            request = TakeJobRequest(
                id = pickedDateId,
                date = date,
                reserveDocument = reserveDocuments
            )
        )
    }

    /**
     * jobId is sent under the API's scheduleId parameter.
     */
    suspend fun cancelJob(jobId: String, cancelJobRequest: CancelJobRequest): SimpleOkResponse {
        return api.cancelWork(
            scheduleId = jobId,
            request = cancelJobRequest
        )
    }

    suspend fun checkInJob(
        jobId: String,
        checkInOutRequest: CheckInOutRequest
    ): CheckInOutResponse {
        return api.checkInJob(
            workId = jobId,
            checkInOutRequest = checkInOutRequest
        )
    }

    suspend fun checkOutJob(
        jobId: String,
        checkInOutRequest: CheckInOutRequest
    ): CheckInOutResponse {
        return api.checkOutJob(
            workId = jobId,
            checkInOutRequest = checkInOutRequest
        )
    }

    suspend fun getJobsOnDate(
        lat: Double,
        lon: Double,
        date: Date,
        radius: Double?
    ): JobPaginationResponse {
        // Passing ServerDateOnly through gson reuses the date format the injected Gson writes for
        // it; toJson yields a quoted JSON string, and removing the quotes leaves a bare value for
        // the query.
        val serverDate = gson.toJson( ServerDateOnly(date)).replace("\"", "")
        return api.getJobsOnDate(
            lat = lat,
            lon = lon,
            date = serverDate,
            radius = radius
        )
    }

    suspend fun getJobById(jobId: String): JobResponse {
        return api.getJobById(id = jobId)
    }

    suspend fun getSimilarJobs(id: String, max: Int?): JobPaginationResponse {
        return api.getSimilarJobs(
            id = id,
            max = max
        )
    }

    suspend fun willComeToJob(jobId: String): SimpleOkResponse {
        // The body comes from WillComeRequest.new(), not from any caller input.
        return api.willComeToJob(
            workId = jobId,
            willComeRequest = WillComeRequest.new()
        )
    }
    suspend fun willLateAtJob(jobId: String, willLateRequest: WillLateRequest): SimpleOkResponse {
        // The lateness request is passed under the API's willComeRequest parameter name.
        return api.willLateAtJob(
            workId = jobId,
            willComeRequest = willLateRequest
        )
    }

    suspend fun sendReview(
        jobId: String,
        rating: Int,
        review: String
    ): SimpleOkResponse {
        return api.sendReviewAtJob(
            workId = jobId,
            reviewRequest = SendReviewRequest(
                text = review,
                rating = rating
            )
        )
    }

    /**
     * This overload has no job id: it posts an app-level review through api.sendReview and returns
     * SimpleMessageResponse, not SimpleOkResponse.
     */
    suspend fun sendReview(
        rating: Int,
        review: String
    ): SimpleMessageResponse {
        return api.sendReview(
            reviewRequest = SendAppReviewRequest(
                review = review,
                rating = rating
            )
        )
    }


    suspend fun searchJobsWithTextFilter(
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
        isRecommended: Boolean,
        jobDuration: String?
    ): JobPaginationResponse {
        // Jobs are searched starting from one month ago
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Calendar.add clamps the day of month, so a 31st following a 30-day month becomes that
        // month's 30th; Locale.US fixes the yyyy-MM-dd output to ASCII digits.
        calendar.add(Calendar.MONTH, -1)
        val dateFrom = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)

        // Empty lists and an empty query become null rather than empty strings, and non-empty
        // lists are comma-joined, so specs ["a", "b"] becomes "a,b". brands goes through as a list
        // unchanged, and each date is converted with toServerQueryFormat before joining.
        return api.getJobs(
            lat = lat,
            lon = lon,
            radius = radius,
            startDate = dateFrom,
            dates = datesVariants
                ?.takeIf { it.isNotEmpty() }?.map {
                    it.toServerQueryFormat()
                }?.joinToString(","),
            query = query?.takeIf { it.isNotEmpty() },
            specs = specs?.takeIf { it.isNotEmpty() }?.joinToString(","),
            regularOrOnceTypeParam = getRegularOrOnceTypeParam(once),
            inactive = inactive,
            regular = regular,
            documents = documents
                ?.takeIf { it.isNotEmpty() }?.joinToString(","),
            isRecommended = isRecommended,
            brands = brands,
            jobDuration = jobDuration
        )
    }

    private fun getRegularOrOnceTypeParam(
        once: Boolean
    ): String? {
        // once = false yields "regular" and once = true yields null; this is independent of the
        // regular flag sent beside it.
        return if (!once) "regular" else null
    }

    suspend fun getCountOfFinishedJobs(): FinishedJobsResponse {
        return api.getCountOfFinishedJobs()
    }

    suspend fun sendInterviewRequest(jobId: String): Boolean {
        // The response is ignored and true is returned whenever the call completes; a failing call
        // throws instead of returning false.
        api.postInterviewRequest(
            request = SimpleIdRequest(jobId)
        )
        return true
    }

    suspend fun takeMultiJob(
        dateTimes: List<JobDateTimeModel>,
        documentList: List<ReserveDocumentModel>?
    ): TakeMultiJobUniversalResponse {
        // Only HttpServerRequestException is caught; other exceptions from the API or from the
        // mapping below propagate.
        try {
            // Every picked date carries the same documentList, converted with toBodyModel, and a
            // null documentList leaves reserveDocument null. A null startTimeZonedDate throws
            // NullPointerException, which the catch below does not handle.
            val bodyModels = dateTimes.map { dateTime ->
                TakeJobRequest(
                    id = dateTime.id,
                    date = ServerDateOnly(date = dateTime.startTimeZonedDate!!.date),
                    reserveDocument = documentList?.map { it.toBodyModel() }
                )
            }
            api.takeMultiJob(
                request = TakeMultiJobRequest(
                    orders = bodyModels
                )
            ).also { response ->
                val success = response.realData.map { it.toModel() }
                // This return inside also exits takeMultiJob directly, with the mapped realData as
                // successList and errorList null.
                return TakeMultiJobUniversalResponse(successList = success, errorList = null)
            }
        } catch (serverRequestException: HttpServerRequestException) {
            // A missing error or body becomes an empty string before parsing; the body is read as
            // a JSON array of MultiErrorResponse and returned as errorList with successList null.
            val errorBody = serverRequestException.error?.body ?: ""
            val multiError = gson.fromJson<List<MultiErrorResponse>>(
                errorBody,
                object : TypeToken<ArrayList<MultiErrorResponse>>() {}.type
            )
            return TakeMultiJobUniversalResponse(successList = null, errorList = multiError)
        }
    }

}
