/*
 * Pairs optional pagination data with a list of DocumentResponse items by passing both unchanged
 * to BasePaginationResponse.
 */
package cyvizo.worker.data.entity.network.home.documents.response

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.data.entity.network.home.common.BasePaginationResponse

class DocumentPaginationResponse(
    page: PaginationResponseData?,
    realData: List<DocumentResponse>
) : BasePaginationResponse<List<DocumentResponse>>(page, realData)
