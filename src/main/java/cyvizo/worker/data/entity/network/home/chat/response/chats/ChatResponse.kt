/*
 * Represents one chat list entry: latest message, other user, activity flag, unread count and
 * optional workplace; toModel converts each part and hands outerData to the workplace conversion.
 */
package cyvizo.worker.data.entity.network.home.chat.response.chats

import cyvizo.worker.domain.models.chat.chats.ChatInternalWorkplaceModel
import cyvizo.worker.domain.models.chat.chats.ChatModel

class ChatResponse(
    val message: ChatInternalMessage,
    private val user: ChatInternalUser,
    val isActive: Boolean,
    private val unreadMessagesCount: Int,
    val workplace: ChatInternalWorkplace?
) {

    /**
     * A null workplace yields null even when outerData is given, because outerData is only used
     * inside ChatInternalWorkplace.toModel.
     */
    fun toModel(outerData: ChatInternalWorkplaceModel? = null) = ChatModel(
        message.toModel(),
        user.toModel(),
        isActive,
        unreadMessagesCount,
        workplace?.toModel(outerData)
    )
}
