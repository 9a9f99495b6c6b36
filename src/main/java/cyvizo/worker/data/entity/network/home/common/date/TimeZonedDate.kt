/*
 * Pairs a Date with a TimeZone and makes the pair Parcelable; writeToParcel serializes both
 * fields, and CREATOR reads them back in the same order to rebuild the object.
 */
package cyvizo.worker.data.entity.network.home.common.date

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import java.util.TimeZone
import cyvizo.worker.utils.extensions.isToday
import cyvizo.worker.utils.extensions.isTomorrow

data class TimeZonedDate(
    val date: Date,
    val timeZone: TimeZone,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TimeZonedDate> {
        override fun createFromParcel(parcel: Parcel): TimeZonedDate {
            return TimeZonedDate(
                date = parcel.readSerializable() as Date,
                timeZone = parcel.readSerializable() as TimeZone
            )
        }

        override fun newArray(size: Int): Array<TimeZonedDate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks date alone, because timeZone is not passed to the extension; isTomorrow works the
     * same way.
     */
    fun isToday(): Boolean {
        return date.isToday()
    }

    fun isTomorrow(): Boolean {
        return date.isTomorrow()
    }

    /**
     * Keep date before timeZone so the order matches createFromParcel; otherwise its casts there
     * fail.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        dest.writeSerializable(timeZone)
    }
}
