/*
 * Gives notification lists the shared paginated response shape, passing optional page data and the
 * notification items to BasePaginationResponse unchanged.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.data.entity.network.home.common.BasePaginationResponse

class NotificationPagingResponse(
    page: PaginationResponseData?,
    realData: List<NotificationResponse>
) : BasePaginationResponse<List<NotificationResponse>>(
    page = page,
    realData = realData,
)
