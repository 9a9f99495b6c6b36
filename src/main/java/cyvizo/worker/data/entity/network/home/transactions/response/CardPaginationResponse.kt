/*
 * Pairs one page of card responses with its pagination metadata by passing both unchanged to the
 * shared pagination base.
 */
package cyvizo.worker.data.entity.network.home.transactions.response

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.data.entity.network.home.common.BasePaginationResponse

class CardPaginationResponse(
    page: PaginationResponseData,
    realData: List<CardResponse>
) : BasePaginationResponse<List<CardResponse>>(page, realData)
