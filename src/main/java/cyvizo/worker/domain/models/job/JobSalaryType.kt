/*
 * Parcels one of two constants, PIECEWORK or FULL, as its name string, and CREATOR turns the name
 * back into the constant.
 */
package cyvizo.worker.domain.models.job

import android.os.Parcel
import android.os.Parcelable

enum class JobSalaryType : Parcelable {
    PIECEWORK, FULL;

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobSalaryType> = object : Parcelable.Creator<JobSalaryType> {
            override fun createFromParcel(parcel: Parcel): JobSalaryType {
                // A null string fails the !! check, and an unknown name makes valueOf throw.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<JobSalaryType?> = arrayOfNulls(size)
        }
    }

}
