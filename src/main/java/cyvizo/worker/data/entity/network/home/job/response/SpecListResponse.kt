/*
 * Specializes BaseListResponse for a list of SpecResponse, handing the list straight to the base
 * class without any page object.
 */
package cyvizo.worker.data.entity.network.home.job.response

import cyvizo.worker.data.entity.network.home.common.BaseListResponse
import cyvizo.worker.data.entity.network.home.common.SpecResponse

class SpecListResponse(
    realData: List<SpecResponse>
) : BaseListResponse<List<SpecResponse>>(realData = realData)
