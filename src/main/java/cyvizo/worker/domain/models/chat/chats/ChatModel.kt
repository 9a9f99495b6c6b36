/*
 * Summarizes one chat: a message, a user, an active flag, an unread count and an optional
 * workplace. All of it goes into one Parcel by chaining the nested models' own parcel methods.
 */
package cyvizo.worker.domain.models.chat.chats

import android.os.Parcel
import android.os.Parcelable

data class ChatModel(
    val message: ChatInternalMessageModel,
    val user: ChatInternalUserModel,
    val isActive: Boolean,
    val unreadMessagesCount: Int,
    val workplace: ChatInternalWorkplaceModel?
) : Parcelable {
    /**
     * Booleans are stored as ints, and any nonzero value reads as true.
     */
    constructor(p: Parcel) : this(
        ChatInternalMessageModel.CREATOR.createFromParcel(p),
        ChatInternalUserModel.CREATOR.createFromParcel(p),
        p.readInt() != 0,
        p.readInt(),
        if (p.readInt() == 0) null else ChatInternalWorkplaceModel.CREATOR.createFromParcel(p)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        message.writeToParcel(dest, flags)
        user.writeToParcel(dest, flags)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(unreadMessagesCount)

        // A 0/1 marker comes before the optional workplace so the reader knows whether to parse
        // it. Without the marker, a null workplace could not be told apart from a present one.
        if (workplace == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            workplace.writeToParcel(dest, flags)
        }

    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatModel> {
            override fun createFromParcel(parcel: Parcel) = ChatModel(parcel)
            override fun newArray(size: Int): Array<ChatModel?> = arrayOfNulls(size)
        }
    }
}
