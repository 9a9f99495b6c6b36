/*
 * Fixes the base pagination model to a transaction list, passing page data, which may be null, and
 * the items unchanged.
 */
package cyvizo.worker.domain.models.transactions

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.domain.models.common.BasePaginationModel

class TransactionPaginationModel(
    page: PaginationResponseData?,
    data: List<TransactionModel>
): BasePaginationModel<List<TransactionModel>>
(
    page = page,
    data = data
)
