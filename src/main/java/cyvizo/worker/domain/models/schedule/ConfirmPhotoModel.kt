/*
 * Holds a confirmation photo's id, file details and error text, written to and read from a Parcel
 * in constructor order.
 */
package cyvizo.worker.domain.models.schedule

import android.os.Parcel
import android.os.Parcelable

data class ConfirmPhotoModel(
    val id: String, val fileName: String?, val fileType: String?, val confirmError: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this.writeString(id)
        this.writeString(fileName)
        this.writeString(fileType)
        this.writeString(confirmError)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmPhotoModel> {
        /**
         * Only id is asserted non-null with !!, so a parcel holding null there throws, while the
         * other three fields may come back null.
         */
        override fun createFromParcel(parcel: Parcel): ConfirmPhotoModel =
            ConfirmPhotoModel(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<ConfirmPhotoModel?> = arrayOfNulls(size)
    }
}
