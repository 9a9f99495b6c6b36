/*
 * Declares suspend calls to list chats, mark a chat read, send a text message and load a chat's
 * messages, all keyed by a chat id string.
 */
package cyvizo.worker.domain.repository

import cyvizo.worker.domain.models.chat.chats.ChatInternalWorkplaceModel
import cyvizo.worker.domain.models.chat.chats.ChatModel
import cyvizo.worker.domain.models.chat.message.ChatMessagesModel
import cyvizo.worker.domain.models.chat.message.SingleChatContactModel
import cyvizo.worker.domain.models.common.SimpleOkModel

interface IChatRepository {

    /**
     * outerData defaults to null, and an implementation inherits that default because an override
     * cannot declare its own, so callers that omit it pass null.
     */
    suspend fun getChats(
        limit: Int,
        page: Int,
        outerData: ChatInternalWorkplaceModel? = null
    ): List<ChatModel>

    suspend fun markChatAsRead(chatId: String): SimpleOkModel

    suspend fun sendMessageToChat(chatId: String, message: String): SimpleOkModel

    suspend fun getChatMessages(
        chatId: String,
        outerData: SingleChatContactModel? = null
    ): ChatMessagesModel

}
