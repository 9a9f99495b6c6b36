/*
 * ScheduleModel holds one scheduled job for a worker, with its status, pay, place, times,
 * documents and contest data, and moves it between Android components as a hand-written
 * Parcelable. writeToParcel lays the fields out in one fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so the two methods together define the parcel format.
 * Enums are written by name and restored with valueOf, dates go through Serializable, and nested
 * models use their own creators. Two helper checks turn the status and a few flags into yes/no
 * display decisions.
 */
package cyvizo.worker.domain.models.schedule

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import cyvizo.worker.data.entity.network.home.common.date.TimeZonedDate
import cyvizo.worker.domain.models.common.BrandModel
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.common.QRType
import cyvizo.worker.domain.models.common.ReceiptStatus
import cyvizo.worker.domain.models.common.WorkplaceModel
import cyvizo.worker.domain.models.job.DateOfPaymentType
import cyvizo.worker.domain.models.job.JobLegalType
import cyvizo.worker.domain.models.job.JobModelHoursMinutes
import cyvizo.worker.domain.models.job.JobSalaryType
import cyvizo.worker.ui.schedule.jobcard.JobCardLogicHelper
import cyvizo.worker.ui.schedule.model.StatusTypeModel

/**
 * As a data class, equals, hashCode and copy cover only the constructor properties.
 * startTimeZonedDate is a var, so reassigning it after construction changes what equals and
 * hashCode return.
 */
data class ScheduleModel(
    val id: String,
    val status: StatusTypeModel,
    val skills: List<String>,
    val isActSigned: Boolean,
    val spec: String,
    val customName: String,
    val description: String?,
    val salaryPerHour: Double,
    val salaryPerJob: Double,
    val salaryType: JobSalaryType,
    val salaryMax: Double?,
    val employerId: String,
    val workplace: WorkplaceModel,
    val clientId: String,
    var startTimeZonedDate: TimeZonedDate,
    val finishTimeZonedDate: TimeZonedDate,
    val startTime: String,
    val finishTime: String,
    val hours: JobModelHoursMinutes,
    val dates: List<Date>,
    val documents: List<DocumentGroupType>,
    val isNight: Boolean,
    val failureReason: String?,
    val amount: Double,
    val cancelCost: Double,
    val paymentFact: Double?,
    val employeeContact: EmployeeContact?,
    val delay: Int?,
    val delayReason: String?,
    val receiptStatus: ReceiptStatus?,
    val reviewModel: ReviewModel?,
    val referenceJobId: String?,
    val now: Date,
    val includedTax: Boolean,
    val dateOfPayment: DateOfPaymentType,
    val updatedAt: Date,
    val phone: String,
    val isOperatorApproval: Boolean,
    val isCompleteDocNeeded: Boolean,
    val completeDoc: ConfirmPhotoModel?,
    val isContest: Boolean,
    val isContestRejection: Boolean,
    val qrType: QRType,
    val coordinatorName : String?,
    val amountOfContestSurcharge: Int?,
    val brandModel: BrandModel?,
    val legalType: JobLegalType,
    val department: String?
) : Parcelable {

    // isFake is declared in the body, so it takes no part in equals, hashCode or copy. It is also
    // never written to the parcel, so an instance rebuilt by createFromParcel always starts with
    // false.
    var isFake = false

    // && binds tighter than ||, so this is true in two cases: isContest with BOOKED, or
    // isContestRejection with CANCELLED. For example, isContest = true with status CANCELLED and
    // isContestRejection = false gives false.
    val isContestShowing: Boolean get() {
        return isContest && status == StatusTypeModel.BOOKED
                || isContestRejection && status == StatusTypeModel.CANCELLED
    }

    // For GOING, IN_PROGRESS, CHECKING_IN and CHECKING_OUT the result is true whatever viewType
    // is. BOOKED counts only when viewType is BOOKED_GOING_30_MIN, so with the default null
    // argument a BOOKED job gives false.
    fun shouldShowWrongGeoState(viewType: JobCardLogicHelper.ViewTypes? = null): Boolean {
        val statuses = listOf(
            StatusTypeModel.GOING,
            StatusTypeModel.IN_PROGRESS,
            StatusTypeModel.CHECKING_IN,
            StatusTypeModel.CHECKING_OUT
        )
        return status in statuses || status == StatusTypeModel.BOOKED && viewType == JobCardLogicHelper.ViewTypes.BOOKED_GOING_30_MIN
    }

    // Prints only part of the fields, and it adds isFake, which the generated data-class toString
    // would leave out. Some labels differ from the property names: startDate, finishDate and
    // allDocuments.
    override fun toString(): String {
        return "ScheduleModel(" +
                "id='$id', " +
                "status=$status, " +
                "skills=$skills, " +
                "isActSigned=$isActSigned, " +
                "spec='$spec', " +
                "customName='$customName', " +
                "description=$description, " +
                "salaryPerHour=$salaryPerHour, " +
                "salaryPerJob=$salaryPerJob, " +
                "employerId='$employerId', " +
                "workplace=$workplace, " +
                "clientId='$clientId', " +
                "startDate=$startTimeZonedDate, " +
                "finishDate=$finishTimeZonedDate, " +
                "hours=$hours, " +
                "dates=$dates, " +
                "allDocuments=$documents, " +
                "isNight=$isNight, " +
                "failureReason=$failureReason, " +
                "amount=$amount, " +
                "cancelCost=$cancelCost, " +
                "paymentFact=$paymentFact, " +
                "employeeContact=$employeeContact, " +
                "isFake=$isFake)"
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
    // expects. Every read below must match writeToParcel in position and type; a single mismatch
    // shifts all later reads onto the wrong bytes.
    companion object CREATOR : Parcelable.Creator<ScheduleModel> {
        override fun createFromParcel(parcel: Parcel): ScheduleModel {
            val id = parcel.readString()
            // Nested Parcelable types read through their own creators, which consume exactly what
            // their writeToParcel produced.
            val statusTypeModel = StatusTypeModel.CREATOR.createFromParcel(parcel)
            val skillsList = parcel.createStringArrayList()
            val isActSigned = parcel.readInt() != 0
            val spec = parcel.readString()
            val customName = parcel.readString()
            val descriptionText = parcel.readString()
            val salaryPerHour = parcel.readDouble()
            val salaryPerJob = parcel.readDouble()
            val salaryType = JobSalaryType.CREATOR.createFromParcel(parcel)
            // A 0 flag means salaryMax was null, and no double follows it.
            val salaryMax = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val employerId = parcel.readString()
            // WorkplaceModel's creator is obtained through the parcelize library's lookup rather
            // than a hand-written CREATOR field.
            val workplaceModel = kotlinx.parcelize.parcelableCreator<WorkplaceModel>().createFromParcel(parcel)
            val clientId = parcel.readString()
            val startDate = TimeZonedDate.CREATOR.createFromParcel(parcel)
            val finishDate = TimeZonedDate.CREATOR.createFromParcel(parcel)
            val startTime = parcel.readString()
            val finishTime = parcel.readString()
            val hours = JobModelHoursMinutes.CREATOR.createFromParcel(parcel)
            // The count comes first, then that many entries; a count of zero or less leaves the
            // list empty.
            val datesSize = parcel.readInt()
            val datesList = mutableListOf<Date>()
            repeat(datesSize) {
                // Each date was written with writeSerializable; the cast throws ClassCastException
                // if the object read is not a Date.
                datesList.add(parcel.readSerializable() as Date)
            }
            val allDocumentsSize = parcel.readInt()
            val allDocumentsList = mutableListOf<DocumentGroupType>()
            repeat(allDocumentsSize) {
                // valueOf throws IllegalArgumentException for a name with no matching constant,
                // and the !! throws if a null string was read.
                allDocumentsList.add(DocumentGroupType.valueOf(parcel.readString()!!))
            }
            val isNight = parcel.readInt() != 0
            val failureReason = parcel.readString()
            val amount = parcel.readDouble()
            val cancelCost = parcel.readDouble()
            val paymentFact = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val employeeContact = if (parcel.readInt() == 0) {
                null
            } else {
                EmployeeContact.CREATOR.createFromParcel(parcel)
            }
            // delay uses the same flag scheme as the doubles, with an int payload only when the
            // flag is 1.
            val delay = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // Nullable strings such as delayReason carry no flag, because readString returns null
            // when writeString was given null.
            val delayReason = parcel.readString()
            val receiptStatus = if (parcel.readInt() == 0) {
                null
            } else {
                // The enum is restored by name, so this is only reached when the presence flag is
                // 1.
                ReceiptStatus.valueOf(parcel.readString()!!)
            }
            val reviewModel = if (parcel.readInt() == 0) {
                null
            } else {
                ReviewModel.CREATOR.createFromParcel(parcel)
            }
            val referenceJobId = parcel.readString()
            // now and updatedAt are not nullable, so they are read without a flag.
            val now = parcel.readSerializable() as Date
            val includedTax = parcel.readInt() != 0
            val dateOfPayment = DateOfPaymentType.valueOf(parcel.readString()!!)
            val updatedAt = parcel.readSerializable() as Date
            val phone = parcel.readString()
            val isOperatorApprove = parcel.readInt() != 0
            val isNeedCompleteDoc = parcel.readInt() != 0
            // completeDoc is built only when its flag is nonzero.
            val completeDoc = if (parcel.readInt() == 0) null else {
                ConfirmPhotoModel.CREATOR.createFromParcel(parcel)
            }
            val isContest = parcel.readInt() != 0
            val isReject = parcel.readInt() != 0
            val qrType = QRType.valueOf(parcel.readString()!!)
            val coordinatorName = parcel.readString()
            // The surcharge is an int behind a presence flag, the same as delay.
            val amountOfContestSurcharge = if (parcel.readInt() == 0) null else parcel.readInt()
            // Same flag scheme, written with the condition flipped: nonzero means a BrandModel
            // follows.
            val brandModel = if (parcel.readInt() != 0) BrandModel.CREATOR.createFromParcel(parcel) else null
            val jobLegalType = JobLegalType.CREATOR.createFromParcel(parcel)
            val department = parcel.readString()
            // The !! on id, skills, spec, customName, employerId, clientId, startTime, finishTime
            // and phone throws NullPointerException if the parcel held null in those slots.
            return ScheduleModel(
                id = id!!,
                status = statusTypeModel,
                skills = skillsList!!,
                isActSigned = isActSigned,
                spec = spec!!,
                customName = customName!!,
                description = descriptionText,
                salaryPerHour = salaryPerHour,
                salaryPerJob = salaryPerJob,
                salaryType = salaryType,
                salaryMax = salaryMax,
                employerId = employerId!!,
                workplace = workplaceModel,
                clientId = clientId!!,
                startTimeZonedDate = startDate,
                finishTimeZonedDate = finishDate,
                startTime = startTime!!,
                finishTime = finishTime!!,
                hours = hours,
                dates = datesList,
                documents = allDocumentsList,
                isNight = isNight,
                failureReason = failureReason,
                amount = amount,
                cancelCost = cancelCost,
                paymentFact = paymentFact,
                employeeContact = employeeContact,
                delay = delay,
                delayReason = delayReason,
                receiptStatus = receiptStatus,
                reviewModel = reviewModel,
                referenceJobId = referenceJobId,
                now = now,
                includedTax = includedTax,
                dateOfPayment = dateOfPayment,
                updatedAt = updatedAt,
                phone = phone!!,
                isOperatorApproval = isOperatorApprove,
                isCompleteDocNeeded = isNeedCompleteDoc,
                completeDoc = completeDoc,
                isContest = isContest,
                isContestRejection = isReject,
                qrType = qrType,
                coordinatorName = coordinatorName,
                amountOfContestSurcharge = amountOfContestSurcharge,
                brandModel = brandModel,
                legalType = jobLegalType,
                department = department
            )
        }

        /**
         * The Parcelable array contract needs this; it returns an array of nulls of the requested
         * size.
         */
        override fun newArray(size: Int): Array<ScheduleModel?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0 because no field writes file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of the writes below is the parcel format. Any field added or moved here has to
        // be read at the same position in createFromParcel.
        dest.writeString(id)
        status.writeToParcel(dest, flags)
        dest.writeStringList(skills)
        dest.writeInt(if (isActSigned) 1 else 0)
        dest.writeString(spec)
        dest.writeString(customName)
        // description is nullable but has no flag, because writeString encodes null itself.
        dest.writeString(description)
        dest.writeDouble(salaryPerHour)
        dest.writeDouble(salaryPerJob)
        salaryType.writeToParcel(dest, flags)
        // Inside the else branch the smart cast lets writeDouble take salaryMax as a non-null
        // Double.
        if (salaryMax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(salaryMax)
        }
        dest.writeString(employerId)
        workplace.writeToParcel(dest, flags)
        dest.writeString(clientId)
        startTimeZonedDate.writeToParcel(dest, flags)
        finishTimeZonedDate.writeToParcel(dest, flags)
        dest.writeString(startTime)
        dest.writeString(finishTime)
        hours.writeToParcel(dest, flags)
        // The size is written first so that the reader knows how many serialized dates to read.
        dest.writeInt(dates.size)
        dates.forEach { date ->
            dest.writeSerializable(date)
        }
        dest.writeInt(documents.size)
        // Each DocumentGroupType is written by its constant name, which the reader passes to
        // valueOf.
        documents.forEach { date ->
            dest.writeString(date.name)
        }
        dest.writeInt(if (isNight) 1 else 0)
        dest.writeString(failureReason)
        dest.writeDouble(amount)
        dest.writeDouble(cancelCost)
        // paymentFact gets a presence flag, since writeDouble cannot store null.
        if (paymentFact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(paymentFact)
        }
        if (employeeContact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            employeeContact.writeToParcel(dest, flags)
        }
        if (delay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(delay)
        }
        dest.writeString(delayReason)
        // The receipt status is written by name only when present, after a flag of 1.
        if (receiptStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(receiptStatus.name)
        }
        if (reviewModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reviewModel.writeToParcel(dest, flags)
        }
        dest.writeString(referenceJobId)
        // Written as Serializable so that readSerializable on the other side returns a Date.
        dest.writeSerializable(now)
        dest.writeInt(if (includedTax) 1 else 0)
        dest.writeString(dateOfPayment.name)
        dest.writeSerializable(updatedAt)
        dest.writeString(phone)
        dest.writeInt(if (isOperatorApproval) 1 else 0)
        dest.writeInt(if (isCompleteDocNeeded) 1 else 0)
        if (completeDoc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            completeDoc.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isContest) 1 else 0)
        dest.writeInt(if (isContestRejection) 1 else 0)
        // qrType is not nullable, so its name is written without a flag.
        dest.writeString(qrType.name)
        dest.writeString(coordinatorName)
        if (amountOfContestSurcharge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amountOfContestSurcharge)
        }

        // brandModel uses a presence flag like the other nullable objects.
        if (brandModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            brandModel.writeToParcel(dest, flags)
        }
        // legalType and department are the last two values; createFromParcel reads them last, in
        // the same order.
        legalType.writeToParcel(dest, flags)
        dest.writeString(department)
    }
}
