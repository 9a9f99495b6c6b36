/*
 * Holds an avatar file's metadata and flattens it to an Android Parcel by hand, field by field, in
 * constructor order.
 */
package cyvizo.worker.domain.models.profile

import android.os.Parcel
import android.os.Parcelable

data class UserAvatarModel(
    val contentType: String?,
    val deleted: Boolean,
    val filename: String,
    val id: String,
    val isConfirmed: Boolean
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this.writeString(contentType)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0; reading treats
        // any nonzero int as true.
        this.writeInt(if (deleted) 1 else 0)
        this.writeString(filename)
        this.writeString(id)
        this.writeInt(if (isConfirmed) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<UserAvatarModel> {
        /**
         * Reads in exactly the order writeToParcel wrote; filename and id are asserted non-null,
         * so a parcel holding null there throws.
         */
        override fun createFromParcel(parcel: Parcel): UserAvatarModel {
            return UserAvatarModel(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserAvatarModel?> {
            return arrayOfNulls(size)
        }
    }
}
