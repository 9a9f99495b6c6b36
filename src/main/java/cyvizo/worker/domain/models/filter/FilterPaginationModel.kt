/*
 * Pairs a list of FiltersModel entries with pagination data through BasePaginationModel.
 */
package cyvizo.worker.domain.models.filter

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.domain.models.common.BasePaginationModel

class FilterPaginationModel(page: PaginationResponseData?, data: List<FiltersModel>) :
    BasePaginationModel<List<FiltersModel>>(page, data)
