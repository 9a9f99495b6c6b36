/*
 * Declares suspend calls for bookmarking jobs and keeping filters as favorites, with both lists
 * read back page by page through limit and page.
 */
package cyvizo.worker.domain.repository

import cyvizo.worker.domain.models.common.SimpleOkModel
import cyvizo.worker.domain.models.filter.FilterPaginationModel
import cyvizo.worker.domain.models.filter.SaveFilterModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobPaginationModel
import cyvizo.worker.ui.filter.main.models.FilterData

interface IBookmarkRepository {

    /**
     * Add and delete take the whole JobModel rather than an id, and both answer with a
     * SimpleOkModel.
     */
    suspend fun deleteJobFromBookmark(jobModel: JobModel): SimpleOkModel

    suspend fun addJobInTheBookmark(jobModel: JobModel): SimpleOkModel

    suspend fun getBookmarks(limit: Int, page: Int): JobPaginationModel

    suspend fun addFilterInFavorite(filterData: FilterData): SaveFilterModel

    suspend fun deleteFilterInFavorite(filterId: String): SimpleOkModel

    suspend fun getFiltersInFavorite(limit: Int, page: Int): FilterPaginationModel

}
