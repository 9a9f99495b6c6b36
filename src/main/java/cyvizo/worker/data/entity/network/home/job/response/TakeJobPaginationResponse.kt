/*
 * Passes a list of TakeJobResponse to BaseListResponse; unlike JobPaginationResponse, it takes no
 * page data.
 */
package cyvizo.worker.data.entity.network.home.job.response

import cyvizo.worker.data.entity.network.home.common.BaseListResponse

class TakeJobPaginationResponse(
    realData: List<TakeJobResponse>
) : BaseListResponse<List<TakeJobResponse>>(realData = realData)
