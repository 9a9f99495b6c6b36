/*
 * Carries a formatted phone and two SMS-related integers between Android components as a
 * Parcelable, with hand-written serialization whose write order and read order must match.
 */
package cyvizo.worker.ui.auth.models

import android.os.Parcel
import android.os.Parcelable

data class AuthCodeData(
    val formattedPhone: String,
    var smsCodeDebug: Int,
    val smsLimiter: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AuthCodeData> {
        override fun createFromParcel(parcel: Parcel): AuthCodeData {
            // Reads follow the order in writeToParcel: the string, then smsCodeDebug, then
            // smsLimiter; a null string throws here.
            return AuthCodeData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AuthCodeData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formattedPhone)
        parcel.writeInt(smsCodeDebug)
        parcel.writeInt(smsLimiter)
    }

    override fun describeContents(): Int {
        return 0
    }
}
