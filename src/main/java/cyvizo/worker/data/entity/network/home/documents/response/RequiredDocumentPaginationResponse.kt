/*
 * Pairs optional pagination data with a list of RequiredDocumentResponse items by handing both
 * unchanged to BasePaginationResponse.
 */
package cyvizo.worker.data.entity.network.home.documents.response

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.data.entity.network.home.common.BasePaginationResponse

class RequiredDocumentPaginationResponse(
    page: PaginationResponseData?,
    realData: List<RequiredDocumentResponse>
) : BasePaginationResponse<List<RequiredDocumentResponse>>(page, realData)
