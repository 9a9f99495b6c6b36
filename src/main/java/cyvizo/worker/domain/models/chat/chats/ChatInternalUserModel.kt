/*
 * Holds a chat participant's id plus optional name and phone fields, parcelled as four strings in
 * a fixed order that the Parcel constructor reads back.
 */
package cyvizo.worker.domain.models.chat.chats

import android.os.Parcel
import android.os.Parcelable

data class ChatInternalUserModel(
    val userId: String,
    val firstName: String?,
    val lastName: String?,
    val phone: String?
) : Parcelable {
    constructor(p: Parcel) : this(p.readString()!!, p.readString(), p.readString(), p.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phone)
    }

    /**
     * Puts the last name first, so firstName "Ann" and lastName "Lee" give "Lee Ann". A null or
     * blank first name yields only the last name, or an empty string if that is null too.
     */
    val fullName: String
        get() {
            val fName = firstName
            val lName = lastName ?: ""
            return if (fName.isNullOrBlank()) lName else "$lName $fName"
        }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatInternalUserModel> {
            override fun createFromParcel(parcel: Parcel) = ChatInternalUserModel(parcel)
            override fun newArray(size: Int): Array<ChatInternalUserModel?> = arrayOfNulls(size)
        }
    }
}
