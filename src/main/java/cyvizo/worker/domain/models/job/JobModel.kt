/*
 * Holds one job posting and lets it travel between Android components as a Parcel. writeToParcel
 * and the nested Creator work as a pair: writeToParcel emits every constructor field in a fixed
 * order, and createFromParcel reads them back in that same order while building the constructor
 * call, so the two must always change together. equals replaces the data-class version: it
 * compares Date fields through isSameMinute and leaves several fields out, while hashCode uses
 * only id. isActive and hasInstruction derive flags from stored fields, and toJobTypeEvent maps a
 * JobType plus an activity flag onto the analytics JobTypeEnum.
 */
package cyvizo.worker.domain.models.job

import android.os.Parcel
import android.os.Parcelable
import app.analytics.base.JobTypeEnum
import java.io.IOException
import java.util.Date
import cyvizo.worker.data.entity.network.home.common.date.TimeZonedDate
import cyvizo.worker.domain.models.common.BrandModel
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.common.RepeatType
import cyvizo.worker.domain.models.common.WorkplaceModel
import cyvizo.worker.utils.extensions.isSameMinute

/**
 * Parameter order here is also the positional order createFromParcel relies on; isExpanded and
 * isViewed have defaults but are still passed positionally there, so inserting or moving a
 * parameter means updating both parcel methods at the same spot.
 */
data class JobModel(
    val id: String,
    val amount: Int,
    val repeatDays: List<RepeatType>,
    val repeatExceptDays: List<Date>,
    val repeatSinceDay: Date?,
    val repeatUntilDay: Date?,
    val workplace: WorkplaceModel,
    val clientId: String,
    val spec: String,
    val customName: String?,
    val description: String?,
    val documents: List<DocumentGroupType>,
    val startDate: TimeZonedDate?,
    val finishDate: TimeZonedDate?,
    val startTime: String?,
    val finishTime: String?,
    val hours: JobModelHoursMinutes?,
    val minutes: Double?,
    val salaryPerHour: Double?,
    val salaryPerJob: Double,
    val salaryMax: Double,
    val salaryMin: Double,
    val dates: List<Date>,
    val isNight: Boolean,
    var isExpanded: Boolean = false,
    val instruction: String?,
    var isBookmark: Boolean,
    val active: Boolean,
    val dateTimes: List<JobDateTimeModel>,
    val isAbleToCall: Boolean,
    val phone: String?,
    val salaryType: JobSalaryType,
    val jobType: JobType,
    val hasInterview: Boolean,
    val allowedToMinors: Boolean?,
    val documentList: List<ReserveDocumentModel>,
    val isOperatorApproval: Boolean,
    val bank: BankProcessorType,
    val updatedAt: Date,
    val createdAt: Date,

    var isViewed: Boolean = false,
    val externalJobLink: String?,
    val isContest: Boolean,
    val amountOfContestSurcharge: Int?,

    val brandModel: BrandModel?,
    val legalType: JobLegalType,

    val department: String?,


    ) : Parcelable {

    // Not written to the parcel
    var distanceToPointForMapAndList: Float = 0.0f

    // Two nulls count as equal and a null paired with a non-null as unequal; only when both are
    // present does it defer to isSameMinute. For example null vs null gives true, and null vs any
    // Date gives false.
    private fun isDatesEqual(firstDate: Date?, secondDate: Date?): Boolean {
        return (firstDate == null && secondDate == null) || (firstDate != null && secondDate != null && firstDate.isSameMinute(
            secondDate
        ))
    }

    // Compares field by field and returns false at the first mismatch. salaryType, bank,
    // externalJobLink, isContest, amountOfContestSurcharge, brandModel, legalType and department
    // are not compared, whereas distanceToPointForMapAndList, which sits outside the constructor,
    // is.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also covers a null argument, because other?.javaClass is then null and cannot match this
        // class.
        if (javaClass != other?.javaClass) return false

        other as JobModel

        if (id != other.id) return false
        if (amount != other.amount) return false
        if (repeatDays != other.repeatDays) return false
        // Sizes are checked first because zip stops at the shorter list: without this, [a, b]
        // against [a] would pass the element check. Pairing is by position, so the same dates in a
        // different order compare unequal.
        if (repeatExceptDays.size != other.repeatExceptDays.size) return false
        if (repeatExceptDays.zip(other.repeatExceptDays).any { (first, second) ->
                !first.isSameMinute(
                    second
                )
            }) return false
        // These two are nullable, so they go through isDatesEqual rather than calling isSameMinute
        // directly.
        if (!isDatesEqual(repeatSinceDay, other.repeatSinceDay)) return false
        if (!isDatesEqual(repeatUntilDay, other.repeatUntilDay)) return false
        if (workplace != other.workplace) return false
        if (clientId != other.clientId) return false
        if (spec != other.spec) return false
        if (customName != other.customName) return false
        if (description != other.description) return false
        if (documents != other.documents) return false
        // Only the date member of each TimeZonedDate is compared; any other part of TimeZonedDate
        // does not affect equality.
        if (!isDatesEqual(startDate?.date, other.startDate?.date)) return false
        if (!isDatesEqual(finishDate?.date, other.finishDate?.date)) return false
        if (startTime != other.startTime) return false
        if (finishTime != other.finishTime) return false
        if (hours != other.hours) return false
        if (minutes != other.minutes) return false
        if (salaryPerHour != other.salaryPerHour) return false
        if (salaryPerJob != other.salaryPerJob) return false
        // Same size-then-zip pairing as for repeatExceptDays.
        if (dates.size != other.dates.size) return false
        if (dates.zip(other.dates).any { (first, second) ->
                !first.isSameMinute(
                    second
                )
            }) return false
        if (isNight != other.isNight) return false
        if (isExpanded != other.isExpanded) return false
        if (instruction != other.instruction) return false
        if (isBookmark != other.isBookmark) return false
        if (active != other.active) return false
        if (dateTimes != other.dateTimes) return false
        if (isAbleToCall != other.isAbleToCall) return false
        if (phone != other.phone) return false
        if (salaryMin != other.salaryMin) return false
        if (salaryMax != other.salaryMax) return false
        if (jobType != other.jobType) return false
        if (hasInterview != other.hasInterview) return false
        if (allowedToMinors != other.allowedToMinors) return false
        if (documentList != other.documentList) return false
        if (isOperatorApproval != other.isOperatorApproval) return false
        if (!isDatesEqual(updatedAt, other.updatedAt)) return false
        if (!isDatesEqual(createdAt, other.createdAt)) return false
        if (isViewed != other.isViewed) return false
        // This value is not parceled, so a copy read back from a Parcel has 0.0f here and equals
        // the original only if the original's distance is also 0.0f.
        if (distanceToPointForMapAndList != other.distanceToPointForMapAndList) return false

        return true
    }

    // Uses id alone, which stays consistent with equals because equal models must share an id;
    // models with the same id but different other fields land in the same hash bucket and are then
    // told apart by equals.
    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    // Lists the constructor properties in declaration order; distanceToPointForMapAndList is not
    // included.
    override fun toString(): String {
        return "JobModel(id=$id, amount=$amount, repeatDays=$repeatDays, repeatExceptDays=$repeatExceptDays, repeatSinceDay=$repeatSinceDay, repeatUntilDay=$repeatUntilDay, workplace=$workplace, clientId=$clientId, spec=$spec, customName=$customName, description=$description, documents=$documents, startDate=$startDate, finishDate=$finishDate, startTime=$startTime, finishTime=$finishTime, hours=$hours, minutes=$minutes, salaryPerHour=$salaryPerHour, salaryPerJob=$salaryPerJob, salaryMax=$salaryMax, salaryMin=$salaryMin, dates=$dates, isNight=$isNight, isExpanded=$isExpanded, instruction=$instruction, isBookmark=$isBookmark, active=$active, dateTimes=$dateTimes, isAbleToCall=$isAbleToCall, phone=$phone, salaryType=$salaryType, jobType=$jobType, hasInterview=$hasInterview, allowedToMinors=$allowedToMinors, documentList=$documentList, isOperatorApproval=$isOperatorApproval, bank=$bank, updatedAt=$updatedAt, createdAt=$createdAt, isViewed=$isViewed, externalJobLink=$externalJobLink, isContest=$isContest, amountOfContestSurcharge=$amountOfContestSurcharge, brandModel=$brandModel, legalType=$legalType, department=$department)"
    }

    // Any FULL_TIMER job is active; every other type needs active set and at least one entry in
    // dateTimes. For example a PART_TIMER with active true but an empty dateTimes yields false.
    val isActive: Boolean
        get() {
            return if (this.jobType == JobType.FULL_TIMER) {
                true // Full-timer jobs count as active regardless of their dates
            } else if (!this.active || this.dateTimes.isEmpty()) {
                false
            } else {
                true
            }
        }

    // Returns false for null, empty or whitespace-only text and for text containing the exact
    // lowercase word undefined. The match is case-sensitive, so "Undefined shift" still counts as
    // an instruction.
    fun hasInstruction(): Boolean {
        if (this.instruction.isNullOrBlank()) {
            return false
        }

        // The isNullOrBlank check above lets the compiler treat instruction as non-null here,
        // which is why contains needs no safe call.
        if (this.instruction.contains("undefined", ignoreCase = false)) {
            return false
        }

        return true
    }

    // Constant names are what the parcel stores for jobType, so renaming one changes what
    // createFromParcel passes to valueOf.
    enum class JobType {
        PART_TIMER,
        FULL_TIMER
    }

    // Extends IOException, so code that catches IOException also catches it.
    class JobInvalidSalaryTypeException(
        message: String?,
        cause: Throwable?
    ) : IOException(message, cause)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobModel> = Creator()

        /**
         * Takes activity as an argument rather than reading a model. The inactive check comes
         * first, so FULL_TIMER with isActive false maps to INACTIVE, not REGULAR. The else branch
         * is required by a subject-less when even though both constants are handled above.
         */
        fun JobType.toJobTypeEvent(isActive: Boolean) = when {
            !isActive -> JobTypeEnum.INACTIVE
            this == JobType.PART_TIMER -> JobTypeEnum.ONETIME
            this == JobType.FULL_TIMER -> JobTypeEnum.REGULAR
            else -> JobTypeEnum.INACTIVE
        }
    }

    // Zero signals that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Lists are written as a count followed by each item. Nullable objects and numbers get a
    // presence int before the value, while nullable strings rely on writeString storing null
    // itself. Booleans become 1 or 0, enums are stored by name and Date values as Serializable.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(amount)
        parcel.writeInt(repeatDays.size)
        repeatDays.forEach { parcel.writeString(it.name) }
        parcel.writeInt(repeatExceptDays.size)
        repeatExceptDays.forEach { parcel.writeSerializable(it) }
        parcel.writeSerializable(repeatSinceDay)
        parcel.writeSerializable(repeatUntilDay)
        // Written without a type tag or presence flag, so the reader must call the WorkplaceModel
        // creator directly and workplace can never be absent.
        workplace.writeToParcel(parcel, flags)
        parcel.writeString(clientId)
        parcel.writeString(spec)
        parcel.writeString(customName)
        parcel.writeString(description)
        parcel.writeInt(documents.size)
        documents.forEach { parcel.writeString(it.name) }
        // Writes presence flag 1 then the value, or 0 alone; createFromParcel tests the flag and
        // skips the value read on 0.
        startDate?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        finishDate?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(startTime)
        parcel.writeString(finishTime)
        hours?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        minutes?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        salaryPerHour?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeDouble(salaryPerJob)
        parcel.writeDouble(salaryMax)
        parcel.writeDouble(salaryMin)
        parcel.writeInt(dates.size)
        dates.forEach { parcel.writeSerializable(it) }
        parcel.writeInt(if (isNight) 1 else 0)
        parcel.writeInt(if (isExpanded) 1 else 0)
        parcel.writeString(instruction)
        parcel.writeInt(if (isBookmark) 1 else 0)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(dateTimes.size)
        dateTimes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isAbleToCall) 1 else 0)
        parcel.writeString(phone)
        salaryType.writeToParcel(parcel, flags)
        parcel.writeString(jobType.name)
        parcel.writeInt(if (hasInterview) 1 else 0)
        // Uses two ints when present: flag 1, then 1 or 0 for the value. So true is written as
        // 1,1, false as 1,0 and null as a single 0.
        allowedToMinors?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(documentList.size)
        documentList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isOperatorApproval) 1 else 0)
        // writeParcelable stores the class name ahead of the data, unlike the other nested
        // objects, so the reader needs a class loader to resolve it.
        parcel.writeParcelable(bank, flags)
        parcel.writeSerializable(updatedAt)
        parcel.writeSerializable(createdAt)
        parcel.writeInt(if (isViewed) 1 else 0)
        parcel.writeString(externalJobLink)
        parcel.writeInt(if (isContest) 1 else 0)
        amountOfContestSurcharge?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        brandModel?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        legalType.writeToParcel(parcel, flags)
        parcel.writeString(department)
    }

    class Creator : Parcelable.Creator<JobModel> {
        /**
         * Each argument reads from the parcel in turn, and Kotlin evaluates arguments left to
         * right, so the read order follows the parameter order and must mirror writeToParcel
         * exactly.
         */
        override fun createFromParcel(parcel: Parcel): JobModel {
            return JobModel(
                parcel.readString()!!,
                parcel.readInt(),
                mutableListOf<RepeatType>().apply {
                    // The count is read once when the range is built, then that many names are
                    // turned back into constants; valueOf throws if a name has no matching
                    // constant.
                    for (i in 0 until parcel.readInt()) {
                        add(RepeatType.valueOf(parcel.readString()!!))
                    }
                },
                mutableListOf<Date>().apply {
                    for (i in 0 until parcel.readInt()) {
                        // The cast throws if the stored value is null or not a Date.
                        add(parcel.readSerializable() as Date)
                    }
                },
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                kotlinx.parcelize.parcelableCreator<WorkplaceModel>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                mutableListOf<DocumentGroupType>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(DocumentGroupType.valueOf(parcel.readString()!!))
                    }
                },
                if (parcel.readInt() == 0) null else TimeZonedDate.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TimeZonedDate.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else JobModelHoursMinutes.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                mutableListOf<Date>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(parcel.readSerializable() as Date)
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                mutableListOf<JobDateTimeModel>().apply {
                    // Each element is read in place with the JobDateTimeModel creator, matching
                    // the untagged writeToParcel calls on the writing side.
                    for (i in 0 until parcel.readInt()) {
                        add(JobDateTimeModel.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                JobSalaryType.CREATOR.createFromParcel(parcel),
                JobType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                mutableListOf<ReserveDocumentModel>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(kotlinx.parcelize.parcelableCreator<ReserveDocumentModel>().createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readParcelable(JobModel::class.java.classLoader)!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else BrandModel.CREATOR.createFromParcel(parcel),
                JobLegalType.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        /**
         * Only allocates; every entry stays null until the caller fills it.
         */
        override fun newArray(size: Int): Array<JobModel?> {
            return arrayOfNulls(size)
        }
    }
}
