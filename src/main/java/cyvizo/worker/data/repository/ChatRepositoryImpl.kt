/*
 * Thin adapter from ChatDataSource to domain chat models: every method makes one data source call
 * and maps its response, with no caching or shared state.
 */
package cyvizo.worker.data.repository

import cyvizo.worker.data.datasource.chat.ChatDataSource
import cyvizo.worker.domain.models.chat.chats.ChatInternalWorkplaceModel
import cyvizo.worker.domain.models.chat.chats.ChatModel
import cyvizo.worker.domain.models.chat.message.ChatMessagesModel
import cyvizo.worker.domain.models.chat.message.SingleChatContactModel
import cyvizo.worker.domain.models.common.SimpleOkModel
import cyvizo.worker.domain.repository.IChatRepository

class ChatRepositoryImpl(
    private val dataSource: ChatDataSource
) : IChatRepository {

    companion object {
        private const val CHAT_MESSAGE_LIMIT = 1000
        private const val PAGE_NUMBER = 1
    }

    /**
     * outerData is ignored here; the request always uses page PAGE_NUMBER with at most
     * CHAT_MESSAGE_LIMIT entries, so no more than 1000 messages are fetched per chat.
     */
    override suspend fun getChatMessages(chatId: String, outerData: SingleChatContactModel?): ChatMessagesModel {
        return dataSource.getChatMessages(chatId, CHAT_MESSAGE_LIMIT, PAGE_NUMBER).toModel()
    }

    override suspend fun getChats(
        limit: Int,
        page: Int,
        outerData: ChatInternalWorkplaceModel?
    ): List<ChatModel> {
        // The same outerData goes to every contact's mapping, so each ChatModel in the list gets
        // the same value; limit and page go straight to the data source.
        return dataSource.getChats(limit, page).contacts.map { it.toModel(outerData) }
    }

    override suspend fun markChatAsRead(chatId: String): SimpleOkModel {
        return dataSource.markChatAsRead(chatId).toModel()
    }

    override suspend fun sendMessageToChat(chatId: String, message: String): SimpleOkModel {
        return dataSource.sendMessageToChat(chatId, message).toModel()
    }
}
