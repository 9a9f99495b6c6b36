/*
 * Wraps a page of JobModel items, and two instances are equal when their class, page and data all
 * match.
 */
package cyvizo.worker.domain.models.job

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.domain.models.common.BasePaginationModel

class JobPaginationModel(
    page: PaginationResponseData?,
    data: List<JobModel>
) : BasePaginationModel<List<JobModel>>(page = page, data = data) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as BasePaginationModel<*>
        if (page != other.page) return false
        return data == other.data
    }

    override fun hashCode(): Int {
        // Every instance shares one hash, which still agrees with equals because equal objects are
        // always the same class.
        return javaClass.hashCode()
    }
}
