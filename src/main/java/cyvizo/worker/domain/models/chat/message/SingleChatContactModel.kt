/*
 * Lets a chat contact cross Android Parcels by writing and reading its four strings in one fixed
 * order.
 */
package cyvizo.worker.domain.models.chat.message

import android.os.Parcel
import android.os.Parcelable

data class SingleChatContactModel(
    val id: String,
    val phone: String?,
    val firstName: String?,
    val lastName: String?
) : Parcelable {

    class Creator : Parcelable.Creator<SingleChatContactModel> {
        /**
         * Reads in the same order writeToParcel writes; id is asserted non-null, so a null id
         * throws.
         */
        override fun createFromParcel(parcel: Parcel) = SingleChatContactModel(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<SingleChatContactModel>(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SingleChatContactModel> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(phone)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }
}
