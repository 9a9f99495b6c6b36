/*
 * Holds the messages of one conversation together with the caller's own id, read from the "me"
 * key.
 */
package cyvizo.worker.data.entity.network.home.chat.response.message

import cyvizo.worker.domain.models.chat.message.ChatMessagesModel
import cyvizo.worker.domain.models.chat.message.SingleChatContactModel
import com.google.gson.annotations.SerializedName

data class ChatMessagesResponse(
    @SerializedName("me")
    val myId: String,
    val isActive: Boolean?,
    val messages: List<SingleChatMessage>,
    val contact: SingleChatContact?,
    val hasInProgressJob: Boolean?
) {

    /**
     * A missing isActive becomes true and a missing hasInProgressJob false; contact is read only
     * when outerModel is null and must then be present, and each message receives myId to mark its
     * own messages.
     */
    fun toModel(outerModel: SingleChatContactModel? = null) = ChatMessagesModel(
        myId,
        isActive ?: true,
        messages.map { it.toModel(myId) },
        outerModel ?: contact!!.toModel(),
        hasInProgressJob ?: false
    )
}
