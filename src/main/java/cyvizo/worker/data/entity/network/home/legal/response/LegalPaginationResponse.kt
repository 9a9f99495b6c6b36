/*
 * Specializes the paginated response base for legal document lists, passing the nullable page data
 * and items straight to it.
 */
package cyvizo.worker.data.entity.network.home.legal.response

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.data.entity.network.home.common.BasePaginationResponse

class LegalPaginationResponse(
    page: PaginationResponseData?,
    realData: List<LegalResponse>
) : BasePaginationResponse<List<LegalResponse>>(page, realData)
