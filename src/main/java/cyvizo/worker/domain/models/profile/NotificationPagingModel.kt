/*
 * Pairs a list of notifications with nullable pagination data by passing both straight to
 * BasePaginationModel.
 */
package cyvizo.worker.domain.models.profile

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.domain.models.common.BasePaginationModel

class NotificationPagingModel(
    page: PaginationResponseData?,
    data: List<NotificationModel>
) : BasePaginationModel<List<NotificationModel>>(page = page, data = data)
