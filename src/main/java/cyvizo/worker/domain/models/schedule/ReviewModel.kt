/*
 * Holds a numeric rating with optional text and parcels them as an int followed by a string.
 */
package cyvizo.worker.domain.models.schedule

import android.os.Parcel
import android.os.Parcelable

class ReviewModel(
    val review: Int,
    val text: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ReviewModel> {

        /**
         * Reads the int then the string, matching the order writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel): ReviewModel = ReviewModel(parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<ReviewModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this.writeInt(review)
        this.writeString(text)
    }
}
