package cyvizo.worker.data.entity.network.home.filters.response

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.data.entity.network.home.common.BasePaginationResponse

/**
 * Hands one page of FiltersResponse items and its pagination data together to the shared
 * pagination base class.
 */
class FiltersPaginationResponse (
    page: PaginationResponseData,
    realData: List<FiltersResponse>
) : BasePaginationResponse<List<FiltersResponse>>(page, realData)
