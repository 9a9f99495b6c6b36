/*
 * Forwards bookmark and saved-filter calls to BookmarkDataSource and maps each response to a
 * domain model. For job bookmark add and delete, the data source call runs first. Only after it
 * returns is the shared JobCache given a copy of the job with isBookmark flipped, so a call that
 * throws leaves the cache untouched. Paged lists are rebuilt from the response's page and
 * realData.
 */
package cyvizo.worker.data.repository

import cyvizo.worker.data.core.network.JobCache
import cyvizo.worker.data.datasource.bookmark.BookmarkDataSource
import cyvizo.worker.domain.models.common.SimpleOkModel
import cyvizo.worker.domain.models.filter.FilterPaginationModel
import cyvizo.worker.domain.models.filter.SaveFilterModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobPaginationModel
import cyvizo.worker.domain.repository.IBookmarkRepository
import cyvizo.worker.ui.filter.main.models.FilterData

class BookmarkRepositoryImpl(
    private val dataSource: BookmarkDataSource,
    private val cache: JobCache
) : IBookmarkRepository {

    override suspend fun addFilterInFavorite(filterData: FilterData): SaveFilterModel {
        return dataSource.addFilterInFavorite(filterData).toModel()
    }

    override suspend fun addJobInTheBookmark(jobModel: JobModel): SimpleOkModel {
        // apply returns the mapped SimpleOkModel unchanged, and the cache update runs whatever
        // that model holds, as long as the call did not throw.
        return dataSource.addJobInTheBookmark(jobModel.id).toModel()
            .apply { cache.updateInCache(jobModel.copy(isBookmark = true)) }
    }

    override suspend fun deleteFilterInFavorite(filterId: String): SimpleOkModel {
        return dataSource.deleteFilterInFavorite(filterId).toModel()
    }

    override suspend fun deleteJobFromBookmark(jobModel: JobModel): SimpleOkModel {
        return dataSource.deleteJobFromBookmark(jobModel.id).toModel()
            .apply { cache.updateInCache(jobModel.copy(isBookmark = false)) }
    }

    override suspend fun getBookmarks(limit: Int, page: Int): JobPaginationModel {
        // Each bookmarked job is mapped with calledFromBookmark = false, and the response page
        // number passes through unchanged.
        return dataSource.getBookmarks(limit, page).let { response ->
            JobPaginationModel(
                page = response.page,
                data = response.realData.map { it.toModel(calledFromBookmark = false) }
            )
        }
    }

    override suspend fun getFiltersInFavorite(limit: Int, page: Int): FilterPaginationModel {
        return dataSource.getFiltersInFavorite(limit, page).let { response ->
            FilterPaginationModel(page = response.page, data = response.realData.map { it.toModel() })
        }
    }
}
