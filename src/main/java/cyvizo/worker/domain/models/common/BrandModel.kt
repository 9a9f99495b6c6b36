/*
 * Holds a brand's id, name, optional logo URL and two flags, and moves them through a Parcel in a
 * fixed order.
 */
package cyvizo.worker.domain.models.common

import android.os.Parcel
import android.os.Parcelable

data class BrandModel(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val isFeatured: Boolean,
    val isTop: Boolean,
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly, and logoUrl is the only field allowed to be
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(logoUrl)
        dest.writeInt(if (isFeatured) 1 else 0)
        dest.writeInt(if (isTop) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrandModel> {
            override fun createFromParcel(parcel: Parcel): BrandModel {
                return BrandModel(parcel)
            }

            override fun newArray(size: Int): Array<BrandModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
