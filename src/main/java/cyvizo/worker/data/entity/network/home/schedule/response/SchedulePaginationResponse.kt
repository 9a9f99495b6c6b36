/*
 * One page of schedules: nullable pagination metadata plus the ScheduleResponse list, both passed
 * unchanged to BasePaginationResponse.
 */
package cyvizo.worker.data.entity.network.home.schedule.response

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.data.entity.network.home.common.BasePaginationResponse

class SchedulePaginationResponse(
    page: PaginationResponseData?,
    realData: List<ScheduleResponse>,
): BasePaginationResponse<List<ScheduleResponse>>(page, realData)
