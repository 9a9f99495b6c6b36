/*
 * Holds one date choice for a job filter, either a preset or an explicit single date or range, and
 * turns it into the server query string. It travels through Android Parcels, written and read as
 * variant name, first date and end date, in that order.
 */
package cyvizo.worker.domain.models.filter

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class FilterDateModel(
    val dateVariants: DateVariants,
    val firstDate: Date? = null,
    val endDate: Date? = null
) : Parcelable {
    enum class DateVariants(val serverKey: String) {
        TODAY("today"),
        TOMORROW("tomorrow"),
        NEXT_WEEK("nextWeek"),
        SINGLE_DATE(""),
        DATE_RANGE("")
    }

    /**
     * Dates are compared by their millisecond time, so two nulls match and a null never matches a
     * set date.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterDateModel
        return dateVariants == other.dateVariants
                && firstDate?.time == other.firstDate?.time
                && endDate?.time == other.endDate?.time
    }

    /**
     * Hashes the same millisecond values that equals compares, so equal models share a hash; a
     * null date adds 0.
     */
    override fun hashCode(): Int {
        var result = dateVariants.hashCode()
        result = 31 * result + (firstDate?.time?.hashCode() ?: 0)
        result = 31 * result + (endDate?.time?.hashCode() ?: 0)
        return result
    }

    /**
     * Presets return their serverKey; SINGLE_DATE formats firstDate as yyyy-MM-dd, and DATE_RANGE
     * joins firstDate and endDate with a pipe, as in yyyy-MM-dd|yyyy-MM-dd. A date the variant
     * needs but lacks throws NullPointerException.
     */
    fun toServerQueryFormat(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return when (dateVariants) {
            DateVariants.TODAY,
            DateVariants.TOMORROW,
            DateVariants.NEXT_WEEK -> dateVariants.serverKey

            DateVariants.SINGLE_DATE -> formatter.format(firstDate!!)
            DateVariants.DATE_RANGE -> "${formatter.format(firstDate!!)}|${formatter.format(endDate!!)}"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateVariants.name)
        parcel.writeSerializable(firstDate)
        parcel.writeSerializable(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterDateModel> {
        override fun createFromParcel(parcel: Parcel): FilterDateModel {
            return FilterDateModel(
                DateVariants.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<FilterDateModel?> {
            return arrayOfNulls(size)
        }
    }
}
