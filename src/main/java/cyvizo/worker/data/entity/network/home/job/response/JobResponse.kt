/*
 * Describes a job as the server sends it, read with Gson through the SerializedName keys, and
 * turns it into the domain JobModel. JobResponse.toModel builds the whole job and calls
 * JobDateTimeResponse.toModel for each entry in datetimes. Both levels convert values the same
 * way: server dates are wrapped with a time zone that falls back to Europe/Moscow, start and
 * finish also become HH:mm strings, and raw codes go through the document, salary, bank and legal
 * type mappers. Absent optional flags become false in the model, except active, which becomes
 * true.
 */
package cyvizo.worker.data.entity.network.home.job.response

import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.TimeZone

import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull
import cyvizo.worker.data.entity.network.home.common.date.ServerDateOnly
import cyvizo.worker.data.entity.network.home.common.date.TimeZonedDate
import cyvizo.worker.data.entity.network.home.common.response.BrandResponse
import cyvizo.worker.data.entity.network.home.common.response.WorkplaceResponse
import cyvizo.worker.data.entity.network.home.job.SalaryTypeResponse
import cyvizo.worker.data.mappers.BankTypeMapper
import cyvizo.worker.data.mappers.DocumentGroupMapper
import cyvizo.worker.data.mappers.LegalTypeMapper
import cyvizo.worker.data.mappers.SalaryTypeMapper
import cyvizo.worker.domain.models.common.RepeatType
import cyvizo.worker.domain.models.job.DateTimeSelectionState
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobModelHoursMinutes
import cyvizo.worker.utils.TimeZonedDateFormat

/**
 * Property names differ from the JSON keys wherever SerializedName is given, for example
 * is_favorite is read into isBookmark and affiliate_link into externalJobLink. The nullable
 * properties are the ones toModel either fills with a default or passes on as null.
 */
data class JobResponse(
    @SerializedName("_id") val id: String,
    val amount: Int,
    @SerializedName("repeat_days") val repeatDays: List<RepeatType>?,
    @SerializedName("repeat_except_dates") val repeatExceptDays: List<ServerDateOnly>?,
    @SerializedName("repeat_since_date") val repeatSinceDay: ServerDateOnly?,
    @SerializedName("repeat_until_date") val repeatUntilDay: ServerDateOnly?,
    val workplace: WorkplaceResponse,
    @SerializedName("client") val clientId: String,
    val spec: String,
    @SerializedName("custom_name") val customName: String,
    val description: String?,
    val documents: List<String>,
    @SerializedName("start") val startDate: ServerDateFull?,
    @SerializedName("finish") val finishDate: ServerDateFull?,
    val hours: Double?,
    val minutes: Double?,
    @SerializedName("timezone") val timeZone: String?,
    @SerializedName("salary_per_hour") val salaryPerHour: Double?,
    @SerializedName("salary_per_job") val salaryPerJob: Double,
    @SerializedName("salary_max") val salaryMax: Double,
    @SerializedName("salary_min") val salaryMin: Double,
    val dates: List<ServerDateOnly>,
    @SerializedName("is_night") val isNight: Boolean,
    val instruction: String?,
    @SerializedName("is_favorite") val isBookmark: Boolean?,
    @SerializedName("is_active") val isActive: Boolean?,
    @SerializedName("datetimes") val dateTimes: List<JobDateTimeResponse>?,
    @SerializedName("able_to_call") val isAbleToCall: Boolean?,
    val phone: String?,
    @SerializedName("salary_type") val salaryType: SalaryTypeResponse?,
    val type: JobResponseType,
    val hasInterview: Boolean?,
    @SerializedName("allowed_to_minors") val allowedToMinors: Boolean?,
    @SerializedName("documents_for_signature")  val documentList: List<ReserveDocument?>?,
    @SerializedName("is_operator_approval_required") val isOperatorApproval: Boolean?,
    @SerializedName("affiliate_link") val externalJobLink: String?,
    @SerializedName("bank") val bank: String,

    val updatedAt: ServerDateFull?,
    val createdAt: ServerDateFull?,

    // CONTEST
    val isContest: Boolean?,
    val amountOfContestSurcharge: Int?,

    val brand: BrandResponse?,

    val legalType: String?,
    val department: String?,
) {

    // Job kind as sent by the server. toModel maps ONCE to PART_TIMER and every other value, here
    // only REGULAR, to FULL_TIMER.
    enum class JobResponseType {
        /**
         * Gson matches the JSON string once to this constant and regular to the one below.
         */
        @SerializedName("once")
        ONCE,
        @SerializedName("regular")
        REGULAR
    }

    // One scheduled occurrence of the job, with its own times, zone, pay and documents. The parent
    // job holds a list of these under the datetimes key.
    data class JobDateTimeResponse(
        val id: String,
        @SerializedName("start") val startDate: ServerDateFull?,
        @SerializedName("finish") val finishDate: ServerDateFull?,
        @SerializedName("is_night") val isNight: Boolean,
        val hours: Double?,
        val minutes: Double?,
        val timezone: String?,
        @SerializedName("salary_per_job") val salaryPerJob: Double,
        @SerializedName("salary_max") val salaryMax: Double,
        @SerializedName("documents") val documents: List<String>?,
        @SerializedName("documents_for_signature") val documentsForSignature: List<ReserveDocument?>?,
        @SerializedName("salary_type") val salaryType: SalaryTypeResponse?
    ) {
        /**
         * The zone falls back to Europe/Moscow when timezone is null, and that same zone is used
         * for the wrapped dates and for the HH:mm strings, so the two stay consistent. A missing
         * start or finish leaves both its date and its time string null.
         */
        fun toModel(): JobDateTimeModel {
            // Arguments are positional and must follow the JobDateTimeModel constructor order.
            // Each occurrence starts as NotSelected. documents stays null when its key is absent,
            // while documentsForSignature becomes an empty list and any null entries in it are
            // skipped.
            return JobDateTimeModel(
                id,
                startDate?.let {
                    TimeZonedDate(
                        it.date,
                        TimeZone.getTimeZone(timezone ?: "Europe/Moscow"))
                },
                finishDate?.let {
                    TimeZonedDate(
                        it.date,
                        TimeZone.getTimeZone(timezone ?: "Europe/Moscow"))
                },
                startDate?.date?.let {
                    // Formats the start instant with the pattern HH:mm in the occurrence's zone,
                    // so one instant can give different clock strings for different zones.
                    TimeZonedDateFormat("HH:mm",
                        TimeZone.getTimeZone(timezone ?: "Europe/Moscow"))
                        .format(it)
                },
                finishDate?.date?.let {
                    TimeZonedDateFormat("HH:mm",
                        TimeZone.getTimeZone(timezone ?: "Europe/Moscow"))
                        .format(it)
                },
                isNight,
                JobModelHoursMinutes.parse(hours),
                minutes,
                salaryPerJob,
                salaryMax,
                SalaryTypeMapper.convert(salaryType),
                DateTimeSelectionState.NotSelected,
                documents?.mapNotNull { DocumentGroupMapper.convert(it) },
                documentsForSignature
                    ?.mapNotNull {
                        it?.toModel()
                    }
                    ?: emptyList(),
            )
        }
    }

    // calledFromBookmark forces isBookmark to true, so a job loaded with calledFromBookmark set
    // and is_favorite null still comes out bookmarked. With the default false the server flag
    // decides, and null counts as false. Missing updatedAt or createdAt become the current time,
    // and a missing datetimes list becomes an empty one. The leading arguments are positional and
    // must keep the JobModel constructor order.
    fun toModel(calledFromBookmark: Boolean = false) = JobModel(
        id,
        amount,
        repeatDays ?: listOf(),
        repeatExceptDays?.map { it.date } ?: listOf(),
        repeatSinceDay?.date,
        repeatUntilDay?.date,
        workplace.toModel(),
        clientId,
        spec,
        customName,
        description,
        documents.mapNotNull {
            // Codes for which the mapper returns null are dropped, so the model list can be
            // shorter than the server list.
            DocumentGroupMapper.convert(it)
        },
        startDate?.date?.let { TimeZonedDate(it, TimeZone.getTimeZone(timeZone ?: "Europe/Moscow")) },
        finishDate?.date?.let { TimeZonedDate(it, TimeZone.getTimeZone(timeZone ?: "Europe/Moscow")) },
        startDate?.date?.let {
            // Uses the same zone fallback as the dates just above, so when timeZone is null both
            // the dates and these strings use Europe/Moscow.
            TimeZonedDateFormat("HH:mm",
                TimeZone.getTimeZone(timeZone ?: "Europe/Moscow"))
                .format(it)
        },
        finishDate?.date?.let {
            TimeZonedDateFormat("HH:mm",
                TimeZone.getTimeZone(timeZone ?: "Europe/Moscow"))
                .format(it)
        },
        JobModelHoursMinutes.parse(hours),
        minutes,
        salaryPerHour,
        salaryPerJob,
        salaryMax,
        salaryMin,
        dates.map { it.date },
        isNight,
        instruction = instruction,
        isBookmark = calledFromBookmark || (isBookmark ?: false),
        active = isActive ?: true,
        dateTimes = dateTimes?.map { it.toModel() } ?: arrayListOf(),
        isAbleToCall = isAbleToCall ?: false,
        phone = phone,
        salaryType = SalaryTypeMapper.convert(salaryType),
        jobType = if (type == JobResponseType.ONCE) JobModel.JobType.PART_TIMER else JobModel.JobType.FULL_TIMER,
        hasInterview = hasInterview ?: false,
        allowedToMinors = allowedToMinors ?: false,
        documentList = documentList?.mapNotNull { it?.toModel() } ?: emptyList(),
        isOperatorApproval = isOperatorApproval ?: false,
        bank = BankTypeMapper.convert(bank),
        updatedAt = updatedAt?.date ?: Date(),
        createdAt = createdAt?.date ?: Date(),
        externalJobLink = externalJobLink,
        isContest = isContest ?: false,
        amountOfContestSurcharge = amountOfContestSurcharge,
        brandModel = brand?.toModel(),
        legalType = LegalTypeMapper.convert(legalType),
        department = department
    )

}
