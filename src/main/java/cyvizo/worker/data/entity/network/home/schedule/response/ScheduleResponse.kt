/*
 * Holds one schedule entry as Gson reads it from the server and turns it into the domain
 * ScheduleModel. Field names follow the JSON keys through SerializedName, and most nullable fields
 * get a default or a mapper during conversion. toModel first drops entries that cannot be shown: a
 * missing status is reported to Firebase and discarded, while missing start, finish or hours are
 * discarded silently. Equality and hashing use only the id, so collections treat two responses
 * with the same id as one entry.
 */
package cyvizo.worker.data.entity.network.home.schedule.response

import java.math.BigDecimal
import java.util.Calendar
import java.util.TimeZone
import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull
import cyvizo.worker.data.entity.network.home.common.date.ServerDateOnly
import cyvizo.worker.data.entity.network.home.common.date.TimeZonedDate
import cyvizo.worker.data.entity.network.home.common.response.BrandResponse
import cyvizo.worker.data.entity.network.home.common.response.WorkplaceResponse
import cyvizo.worker.data.entity.network.home.job.SalaryTypeResponse
import cyvizo.worker.data.mappers.DocumentGroupMapper
import cyvizo.worker.data.mappers.LegalTypeMapper
import cyvizo.worker.data.mappers.ReceiptStatusMapper
import cyvizo.worker.data.mappers.SalaryTypeMapper
import cyvizo.worker.data.mappers.StatusTypeMapper
import cyvizo.worker.domain.models.common.QRType
import cyvizo.worker.domain.models.common.StatusType
import cyvizo.worker.domain.models.job.DateOfPaymentType
import cyvizo.worker.domain.models.job.JobModelHoursMinutes
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.replacePercent
import cyvizo.worker.utils.extensions.reportToFirebase
import com.google.gson.annotations.SerializedName

/**
 * Wire shape of a schedule. Nullable fields are ones the server may omit, and toModel replaces
 * several of them with defaults.
 */
data class ScheduleResponse(
    @SerializedName("_id")
    val id: String,
    val status: StatusType?,
    val skills: List<String>?,
    @SerializedName("is_act_signed")
    val isActSigned: Boolean,
    val spec: String,
    @SerializedName("custom_name")
    val customName: String,
    val description: String?,
    @SerializedName("salary_per_hour")
    val salaryPerHour: Double,
    @SerializedName("salary_per_job")
    val salaryPerJob: Double,
    @SerializedName("salary_max")
    val salaryMax: Double?,
    @SerializedName("salary_type")
    val salaryType: SalaryTypeResponse?,
    @SerializedName("employer")
    val employerId: String,
    val workplace: WorkplaceResponse,
    @SerializedName("client")
    val clientId: String,
    @SerializedName("start")
    val startDate: ServerDateFull?,
    @SerializedName("finish")
    val finishDate: ServerDateFull?,
    val hours: Double?,
    @SerializedName("timezone")
    val timeZone: String?,
    val dates: List<ServerDateOnly>?,
    val documents: List<String>?,
    @SerializedName("is_night")
    val isNight: Boolean,
    @SerializedName("failure_reason")
    val failureReason: String?,
    val amount: Double,
    @SerializedName("cancel_cost")
    val cancelCost: Double,
    @SerializedName("payment_fact")
    val paymentFact: Double?,
    @SerializedName("contact")
    val employeeContactResponse: EmployeeContactResponse?,
    val delay: Int?,
    @SerializedName("delay_reason")
    val delayReason: String?,
    @SerializedName("receipt_status")
    val receiptStatus: String?,
    val review: ReviewResponse?,
    @SerializedName("source")
    val referenceJobId: String?,
    val now: ServerDateFull,
    val includedTax: Boolean?,
    val dateOfPayment: DateOfPaymentType?,
    val updatedAt: ServerDateFull?,
    val phone: BigDecimal?,
    @SerializedName("is_operator_approval_required")
    val isOperatorApproval: Boolean?,
    @SerializedName("photo_confirmation_required")
    val isCompleteDocNeeded: Boolean?,
    @SerializedName("photo_confirm")
    val completeDoc: ConfirmPhotoResponse?,
    val isContest: Boolean?,
    val isContestRejection: Boolean?,
    val qrType: String?,
    val coordinatorName: String?,
    val amountOfContestSurcharge: Int?,
    val brand: BrandResponse?,
    val legalType: String?,
    val department: String?
) {
    // Returns null instead of throwing when required data is absent. Callers therefore get either
    // a complete model or nothing.
    fun toModel(): ScheduleModel? {
        // Status is checked first and is the only rejection that gets reported, so bad statuses
        // show up in crash reporting with the schedule id.
        if (status == null) {
            // The id is placed into the % placeholder of the message, giving for example "Schedule
            // abc has invalid status".
            val cause = ScheduleHasInvalidStatusException(
                INVALID_SCHEDULE_MESSAGE.replacePercent(id)
            )
            cause.reportToFirebase()
            return null
        }

        // Without these three values the times and duration cannot be built. Returning here also
        // lets the compiler treat all three as non-null below.
        if (startDate == null || finishDate == null || hours == null) {
            return null
        }

        // Every time field uses the schedule's own time zone, or Europe/Moscow when the timezone
        // field is null. Booleans that are absent become false, a missing dateOfPayment becomes
        // END_OF_WORK, and a missing updatedAt becomes the current month, day and time with the
        // year set to DEFAULT_YEAR. Mapped lists drop documents the mapper cannot convert and turn
        // a null list into an empty one.
        return ScheduleModel(
            id = id,
            status = StatusTypeMapper.convert(status),
            skills = skills.orEmpty(),
            isActSigned = isActSigned,
            spec = spec,
            customName = customName,
            description = description,
            salaryPerHour = salaryPerHour,
            salaryPerJob = salaryPerJob,
            salaryType = SalaryTypeMapper.convert(salaryType),
            salaryMax = salaryMax,
            employerId = employerId,
            workplace = workplace.toModel(),
            clientId = clientId,
            startTimeZonedDate = TimeZonedDate(startDate.date, TimeZone.getTimeZone(timeZone ?: "Europe/Moscow")),
            finishTimeZonedDate = TimeZonedDate(finishDate.date, TimeZone.getTimeZone(timeZone ?: "Europe/Moscow")),
            startTime = TimeZonedDateFormat(TIME_PATTERN, TimeZone.getTimeZone(timeZone ?: "Europe/Moscow")).format(startDate.date),
            finishTime = TimeZonedDateFormat(TIME_PATTERN, TimeZone.getTimeZone(timeZone ?: "Europe/Moscow")).format(finishDate.date),
            hours = JobModelHoursMinutes.parse(hours)!!,
            dates = dates?.map { it.date }.orEmpty(),
            documents = documents?.mapNotNull { DocumentGroupMapper.convert(it) }.orEmpty(),
            isNight = isNight,
            failureReason = failureReason,
            amount = amount,
            cancelCost = cancelCost,
            paymentFact = paymentFact,
            employeeContact = employeeContactResponse?.toModel(),
            delay = delay,
            delayReason = delayReason,
            receiptStatus = receiptStatus?.let { ReceiptStatusMapper.convert(it) },
            reviewModel = review?.toModel(),
            referenceJobId = referenceJobId,
            now = now.date,
            includedTax = includedTax ?: false,
            dateOfPayment = dateOfPayment ?: DateOfPaymentType.END_OF_WORK,
            updatedAt = updatedAt?.date ?: Calendar.getInstance().apply { set(Calendar.YEAR, DEFAULT_YEAR) }.time,
            // Fallback support number when the schedule carries none
            phone = phone?.toString() ?: "88005550100",
            isOperatorApproval = isOperatorApproval ?: false,
            isCompleteDocNeeded = isCompleteDocNeeded ?: false,
            completeDoc = completeDoc?.toModel(),
            isContest = isContest ?: false,
            isContestRejection = isContestRejection ?: false,
            qrType = QRType.mapToQRType(qrType),
            coordinatorName = coordinatorName,
            amountOfContestSurcharge = amountOfContestSurcharge,
            brandModel = brand?.toModel(),
            legalType = LegalTypeMapper.convert(legalType),
            department = department
        )
    }

    // Only the id is compared. Two responses with the same id but different status or times count
    // as equal, so distinct() or a set keeps just one of them.
    override fun equals(other: Any?) = id == (other as? ScheduleResponse)?.id
    // Hashes the same single field as equals, so the two stay consistent.
    override fun hashCode() = id.hashCode()

    // Constants used only by toModel.
    companion object {
        // Year given to the updatedAt fallback when the server sends none, so those entries carry
        // a year of 2020.
        const val DEFAULT_YEAR = 2020
        // Pattern for the two-digit 24-hour hour and minutes in startTime and finishTime.
        const val TIME_PATTERN = "HH:mm"
        // The % is swapped for the schedule id before the exception is reported.
        const val INVALID_SCHEDULE_MESSAGE = "Schedule % has invalid status"
    }
}
