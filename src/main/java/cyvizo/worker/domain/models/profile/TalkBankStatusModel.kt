/*
 * Enumerates a linked account's status, mapped to JSON names through Gson and passed between
 * Android components as a Parcelable that holds just the constant's name.
 */
package cyvizo.worker.domain.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class TalkBankStatusModel : Parcelable {
    @SerializedName("unbound")
    UNBOUND,
    @SerializedName("registered")
    REGISTERED,
    @SerializedName("unregistered")
    UNREGISTERED,
    @SerializedName("error")
    ERROR,
    @SerializedName("none")
    NONE;

    companion object CREATOR : Parcelable.Creator<TalkBankStatusModel> {
        /**
         * Fails if the parcel holds null (!!) or a string that names no constant (valueOf), so the
         * parcel must come from writeToParcel below.
         */
        override fun createFromParcel(parcel: Parcel): TalkBankStatusModel =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<TalkBankStatusModel?> = arrayOfNulls(size)
    }


    /**
     * Only REGISTERED counts as connected; every other status, ERROR and NONE included, does not.
     */
    fun isConnected() = this == REGISTERED

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    override fun describeContents(): Int = 0
}
