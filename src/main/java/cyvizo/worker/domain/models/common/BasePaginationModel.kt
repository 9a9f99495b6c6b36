/*
 * Pairs a loaded payload of any type with optional pagination data.
 */
package cyvizo.worker.domain.models.common

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData

open class BasePaginationModel<T>(
    val page: PaginationResponseData?,
    val data: T
)
