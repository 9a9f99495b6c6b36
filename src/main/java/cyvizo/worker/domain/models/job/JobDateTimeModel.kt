/*
 * Holds one dated slot of a job: its times, duration, pay, selection state and documents. It is
 * Parcelable, so writeToParcel and CREATOR.createFromParcel must walk the fields in exactly the
 * same order. Each nullable object is preceded by an int flag, 0 for null and 1 for present.
 * Identity rests on id alone.
 */
package cyvizo.worker.domain.models.job

import android.os.Parcel
import android.os.Parcelable
import cyvizo.worker.data.entity.network.home.common.date.TimeZonedDate
import cyvizo.worker.domain.models.common.DocumentGroupType

data class JobDateTimeModel(
    val id: String,
    val startTimeZonedDate: TimeZonedDate?,
    val finishTimeZonedDate: TimeZonedDate?,
    val startTime: String?,
    val finishTime: String?,
    val isNight: Boolean,
    val hours: JobModelHoursMinutes?,
    val minutes: Double?,
    val salaryPerJob: Double,
    val salaryMax: Double,
    val salaryType: JobSalaryType,
    var selectionState: DateTimeSelectionState,
    val documents: List<DocumentGroupType>?,
    val documentsForSignature: List<ReserveDocumentModel>?,
) : Parcelable {

  /**
   * Uses the same id test as equals, but compares against a bare id string.
   */
  fun isIdEquals(id: String): Boolean = id == this.id

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<JobDateTimeModel> = object : Parcelable.Creator<JobDateTimeModel> {
      // Reads the fields in the order writeToParcel wrote them, and reading one flag or value out
      // of order shifts every later read. For example, a null startTimeZonedDate leaves only a 0
      // flag, so the next readInt is finishTimeZonedDate's flag.
      override fun createFromParcel(parcel: Parcel): JobDateTimeModel = JobDateTimeModel(
          id = parcel.readString()!!,
          startTimeZonedDate = if (parcel.readInt() == 0) null else TimeZonedDate.CREATOR.createFromParcel(parcel),
          finishTimeZonedDate = if (parcel.readInt() == 0) null else TimeZonedDate.CREATOR.createFromParcel(parcel),
          startTime = parcel.readString(),
          finishTime = parcel.readString(),
          isNight = parcel.readInt() != 0,
          hours = if (parcel.readInt() == 0) null else JobModelHoursMinutes.CREATOR.createFromParcel(parcel),
          minutes = if (parcel.readInt() == 0) null else parcel.readDouble(),
          salaryPerJob = parcel.readDouble(),
          salaryMax = parcel.readDouble(),
          salaryType = JobSalaryType.CREATOR.createFromParcel(parcel),
          selectionState = parcel.readParcelable(JobDateTimeModel::class.java.classLoader)!!,
          documents = if (parcel.readInt() == 0) null else {
            // Lists are stored as a flag, then a count, then the items, so the count read here
            // sizes the list and drives the loop.
            val size = parcel.readInt()
            ArrayList<DocumentGroupType>(size).apply {
              repeat(size) {
                // Document types travel as their enum names, and a name with no matching constant
                // makes valueOf throw.
                add(DocumentGroupType.valueOf(parcel.readString()!!))
              }
            }
          },
          documentsForSignature = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<ReserveDocumentModel>(size).apply {
              repeat(size) {
                add(kotlinx.parcelize.parcelableCreator<ReserveDocumentModel>().createFromParcel(parcel))
              }
            }
          }
      )

      override fun newArray(size: Int): Array<JobDateTimeModel?> = arrayOfNulls(size)
    }
  }

  /**
   * Slots with the same id are equal even if selectionState, times or pay differ.
   */
  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false
      other as JobDateTimeModel
      return id == other.id
  }

  override fun hashCode(): Int {
      return id.hashCode()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    // Each nullable object gets either a 0 flag for null, or a 1 flag followed by its own fields,
    // matching the checks in createFromParcel.
    if (startTimeZonedDate == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      startTimeZonedDate.writeToParcel(parcel, flags)
    }
    if (finishTimeZonedDate == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      finishTimeZonedDate.writeToParcel(parcel, flags)
    }
    parcel.writeString(startTime)
    parcel.writeString(finishTime)
    parcel.writeInt(if (isNight) 1 else 0)
    if (hours == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      hours.writeToParcel(parcel, flags)
    }
    if (minutes == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeDouble(minutes)
    }
    parcel.writeDouble(salaryPerJob)
    parcel.writeDouble(salaryMax)
    salaryType.writeToParcel(parcel, flags)
    // Written through writeParcelable, so it is read back with readParcelable and this class's
    // loader rather than through a direct CREATOR call.
    parcel.writeParcelable(selectionState, flags)
    if (documents == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeInt(documents.size)
      documents.forEach {
        parcel.writeString(it.name)
      }
    }
    if (documentsForSignature == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeInt(documentsForSignature.size)
      documentsForSignature.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
  }
}
