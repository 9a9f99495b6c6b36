/*
 * Carries an identity type's caption and type through a Parcel, reading them in the same order
 * they are written. Both strings must be non-null, since the parcel constructor asserts each read
 * with !!.
 */
package cyvizo.worker.domain.models.citizenship

import android.os.Parcel
import android.os.Parcelable

data class IdentityTypeModel(
    val caption: String,
    val type: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(caption)
        dest.writeString(type)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdentityTypeModel> {
            override fun createFromParcel(parcel: Parcel): IdentityTypeModel {
                return IdentityTypeModel(parcel)
            }

            override fun newArray(size: Int): Array<IdentityTypeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
