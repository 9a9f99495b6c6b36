/*
 * Pairs one page of transaction responses with its pagination metadata, handing both unchanged to
 * the shared pagination base class.
 */
package cyvizo.worker.data.entity.network.home.transactions.response

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.data.entity.network.home.common.BasePaginationResponse

class TransactionPaginationResponse(
    page: PaginationResponseData,
    realData: List<TransactionResponse>
) : BasePaginationResponse<List<TransactionResponse>>(page, realData)
