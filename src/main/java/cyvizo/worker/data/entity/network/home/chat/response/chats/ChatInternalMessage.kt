/*
 * Maps a chat list entry's latest message from JSON to ChatInternalMessageModel, reading the
 * "sender" and "_id" keys and passing on the date held by ServerDateFull.
 */
package cyvizo.worker.data.entity.network.home.chat.response.chats

import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull
import cyvizo.worker.domain.models.chat.chats.ChatInternalMessageModel
import com.google.gson.annotations.SerializedName

class ChatInternalMessage(
    @SerializedName("sender")
    val senderId: String,
    val text: String,
    val createdAt: ServerDateFull,
    @SerializedName("_id")
    val messageId: String
) {

    fun toModel() = ChatInternalMessageModel(senderId, text, createdAt.date, messageId)
}
