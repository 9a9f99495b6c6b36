/*
 * Binds BasePaginationModel to a list of BookmarkModel, handing the nullable page data and the
 * items straight to the base constructor.
 */
package cyvizo.worker.domain.models.bookmark

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.domain.models.common.BasePaginationModel

class BookmarkPaginationModel(
    page: PaginationResponseData?,
    data: List<BookmarkModel>
) : BasePaginationModel<List<BookmarkModel>>(page, data)
