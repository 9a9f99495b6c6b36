/*
 * Pairs a list of CardModel items with possibly null pagination data and passes both unchanged to
 * the BasePaginationModel constructor.
 */
package cyvizo.worker.domain.models.transactions

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.domain.models.common.BasePaginationModel

class CardPaginationModel(page: PaginationResponseData?, data: List<CardModel>) :
        BasePaginationModel<List<CardModel>>(page, data)
