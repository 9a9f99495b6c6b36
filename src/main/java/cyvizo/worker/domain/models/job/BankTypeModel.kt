/*
 * Hand-written parcelable enum that writes each constant as its name and reads it back by looking
 * that name up.
 */
package cyvizo.worker.domain.models.job

import android.os.Parcel
import android.os.Parcelable

enum class BankTypeModel : Parcelable {
    TALK_BANK,
    FNS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BankTypeModel> {
        override fun createFromParcel(parcel: Parcel): BankTypeModel {
            // This throws if the string is null or names no constant, so renaming a constant
            // breaks reading parcels written under the old name.
            return BankTypeModel.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BankTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
