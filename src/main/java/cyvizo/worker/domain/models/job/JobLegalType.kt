/*
 * Parcels one of two constants, SELF_EMPLOYED or CIVIL_LAW, as its name string, and CREATOR turns
 * the name back into the constant with valueOf.
 */
package cyvizo.worker.domain.models.job

import android.os.Parcel
import android.os.Parcelable

enum class JobLegalType : Parcelable                     {
    SELF_EMPLOYED, CIVIL_LAW;

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobLegalType> = object : Parcelable.Creator<JobLegalType> {
            override fun createFromParcel(parcel: Parcel): JobLegalType {
                // A name with no matching constant throws from valueOf.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<JobLegalType?> = arrayOfNulls(size)
        }
    }
}
