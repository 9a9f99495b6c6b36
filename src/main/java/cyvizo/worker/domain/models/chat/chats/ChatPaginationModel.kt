/*
 * Pairs a list of chats with optional pagination data by passing both unchanged to
 * BasePaginationModel.
 */
package cyvizo.worker.domain.models.chat.chats

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.domain.models.common.BasePaginationModel

class ChatPaginationModel(page: PaginationResponseData?, data: List<ChatModel>) :
    BasePaginationModel<List<ChatModel>>(page, data)
