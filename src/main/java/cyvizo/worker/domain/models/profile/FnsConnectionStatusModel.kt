/*
 * Enumerates connection states, offers checks for which states allow checkout or count as
 * connected, and parcels each state by its constant name.
 */
package cyvizo.worker.domain.models.profile

import android.os.Parcel
import android.os.Parcelable

enum class FnsConnectionStatusModel : Parcelable {
    ON,
    OFF,
    PENDING,
    UNREGISTERED,
    NONE;

    /**
     * Checkout is allowed for ON and PENDING, while OFF, UNREGISTERED and NONE give false.
     */
    fun isCheckoutPossible(): Boolean = this == ON || this == PENDING
    fun isConnected(): Boolean = this == ON

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FnsConnectionStatusModel> {
        override fun createFromParcel(parcel: Parcel): FnsConnectionStatusModel {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FnsConnectionStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
