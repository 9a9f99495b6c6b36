/*
 * Specializes BasePaginationResponse for lists of JobResponse, passing the optional page data and
 * the job list straight to the base class.
 */
package cyvizo.worker.data.entity.network.home.job.response

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.data.entity.network.home.common.BasePaginationResponse

class JobPaginationResponse(
    page: PaginationResponseData?,
    realData: List<JobResponse>
) : BasePaginationResponse<List<JobResponse>>(page = page, realData = realData)
