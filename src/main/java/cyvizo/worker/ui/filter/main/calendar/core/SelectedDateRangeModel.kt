/*
 * Carries a start and end Date through a Parcel. writeToParcel writes start and then end as
 * Serializable values, and CREATOR reads them back in that same order, so both sides must keep it.
 */
package cyvizo.worker.ui.filter.main.calendar.core

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class SelectedDateRangeModel(
    val start: Date,
    val end: Date,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(start)
        dest.writeSerializable(end)
    }

    companion object CREATOR : Parcelable.Creator<SelectedDateRangeModel> {
        override fun createFromParcel(parcel: Parcel): SelectedDateRangeModel = SelectedDateRangeModel(
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date,
        )

        override fun newArray(size: Int): Array<SelectedDateRangeModel?> {
            return arrayOfNulls(size)
        }
    }
}
