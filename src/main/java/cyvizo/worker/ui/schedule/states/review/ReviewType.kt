/*
 * Holds two review kinds that travel inside a Parcel by their constant name. createFromParcel
 * turns that name back into a constant with valueOf, so renaming a constant makes restoring
 * earlier-written names throw.
 */
package cyvizo.worker.ui.schedule.states.review

import android.os.Parcel
import android.os.Parcelable

enum class ReviewType : Parcelable {
  IN_APP_REVIEW,
  REVIEW_SCREEN,
  ;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  companion object CREATOR : Parcelable.Creator<ReviewType> {
    override fun createFromParcel(parcel: Parcel): ReviewType {
      return ReviewType.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ReviewType?> {
      return arrayOfNulls(size)
    }
  }
}
