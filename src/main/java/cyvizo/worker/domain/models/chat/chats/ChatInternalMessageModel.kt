/*
 * Holds one chat message and flattens it into an Android Parcel field by field. The secondary
 * constructor must read the fields back in exactly the order that writeToParcel writes them.
 */
package cyvizo.worker.domain.models.chat.chats

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ChatInternalMessageModel(
    val senderId: String,
    val text: String,
    val createdAt: Date,
    val messageId : String
) : Parcelable {
    /**
     * Reading follows the order used in writeToParcel. A null string here fails the non-null
     * assertion, and the date travels as a serialized object.
     */
    constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString()!!,
        p.readSerializable() as Date,
        p.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(senderId)
        dest.writeString(text)
        dest.writeSerializable(createdAt)
        dest.writeString(messageId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatInternalMessageModel> {
            override fun createFromParcel(parcel: Parcel) = ChatInternalMessageModel(parcel)
            override fun newArray(size: Int): Array<ChatInternalMessageModel?> = arrayOfNulls(size)
        }
    }
}
