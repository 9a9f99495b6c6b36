/*
 * Job status values sent through a Parcel by enum name rather than by ordinal. Reordering the
 * constants keeps existing parcels readable, but renaming one breaks reading it back.
 */
package cyvizo.worker.ui.schedule.model

import android.os.Parcel
import android.os.Parcelable

enum class StatusTypeModel : Parcelable {
    BOOKED,

    DOC_CHECKED,
    GOING,
    DELAYED,

    WAITING,
    IN_PROGRESS,
    COMPLETED,

    CONFIRMED,
    TOO_LATE,
    CANCELLED,
    EXPIRED,
    FAILED,
    CHECKING_OUT,
    CHECKING_IN,

    MULTI,
    ERROR;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<StatusTypeModel> {
        /**
         * An unknown name throws IllegalArgumentException, and a null string throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): StatusTypeModel = enumValueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<StatusTypeModel?> = arrayOfNulls(size)
    }
}
