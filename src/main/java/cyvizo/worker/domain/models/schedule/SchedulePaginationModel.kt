/*
 * Pairs one page of schedule models with their pagination data through the shared pagination base.
 */
package cyvizo.worker.domain.models.schedule

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.domain.models.common.BasePaginationModel

class SchedulePaginationModel(
    page: PaginationResponseData?, data: List<ScheduleModel>
): BasePaginationModel<List<ScheduleModel>>(page, data)
