/*
 * Binds BasePaginationResponse to a list of CityResponse, passing the nullable page metadata and
 * the items straight to it.
 */
package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.data.entity.network.home.common.BasePaginationResponse

class CityPaginationResponse(
    page: PaginationResponseData?,
    realData: List<CityResponse>
) : BasePaginationResponse<List<CityResponse>>(page, realData)
