/*
 * Passes chat operations straight through to ClientApi: paged listing of chats and of a chat's
 * messages, marking a chat read, and sending a text message. Each suspend method returns the API's
 * response object unchanged and adds no caching, retries or error handling, so network exceptions
 * reach the caller.
 */
package cyvizo.worker.data.datasource.chat

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.entity.network.home.chat.request.SendMessageToChatRequest
import cyvizo.worker.data.entity.network.home.chat.response.chats.ChatWrappedResponse
import cyvizo.worker.data.entity.network.home.chat.response.message.ChatMessagesResponse
import cyvizo.worker.data.entity.network.home.common.response.SimpleOkResponse

class ChatDataSource(private val clientApi: ClientApi) {
    suspend fun getChatMessages(
        chatId: String,
        limit: Int,
        page: Int
    ): ChatMessagesResponse {
        return clientApi.getMessagesInChat(
            chatId = chatId,
            limit = limit,
            page = page
        )
    }

    suspend fun getChats(
        limit: Int,
        page: Int
    ): ChatWrappedResponse {
        return clientApi.getChats(
            limit = limit,
            page = page
        )
    }

    suspend fun markChatAsRead(chatId: String): SimpleOkResponse {
        return clientApi.markChatAsRead(chatId)
    }

    suspend fun sendMessageToChat(chatId: String, message: String): SimpleOkResponse {
        // The plain text is wrapped in SendMessageToChatRequest to form the body, while chatId
        // goes to the API separately.
        return clientApi.sendMessageToChat(chatId, SendMessageToChatRequest(message))
    }
}
