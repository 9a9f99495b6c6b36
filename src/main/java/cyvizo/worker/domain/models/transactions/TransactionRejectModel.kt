/*
 * Holds a rejection message and an optional URL. TransactionModel writes it inline after a
 * presence flag, and the constructor reads both strings in the same order writeToParcel writes
 * them.
 */
package cyvizo.worker.domain.models.transactions

import android.os.Parcel
import android.os.Parcelable

data class TransactionRejectModel(
    val message: String,
    val url: String?
): Parcelable {

    /**
     * The message is read with !!, so a null in that slot throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<TransactionRejectModel> {
        override fun createFromParcel(parcel: Parcel): TransactionRejectModel {
            return TransactionRejectModel(parcel)
        }

        override fun newArray(size: Int): Array<TransactionRejectModel?> {
            return arrayOfNulls(size)
        }
    }
}
