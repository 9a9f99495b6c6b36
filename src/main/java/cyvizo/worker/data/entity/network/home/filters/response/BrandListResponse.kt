package cyvizo.worker.data.entity.network.home.filters.response

import cyvizo.worker.data.entity.network.home.common.BaseListResponse
import cyvizo.worker.data.entity.network.home.common.response.BrandResponse

/**
 * Passes a list of brand responses straight to the shared list response base as its realData.
 */
class BrandListResponse( realData: List<BrandResponse> )
    : BaseListResponse<List<BrandResponse>>(realData = realData)
