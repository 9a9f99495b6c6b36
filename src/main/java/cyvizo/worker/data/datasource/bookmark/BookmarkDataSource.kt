/*
 * Sends ClientApi requests for bookmarked jobs and saved search filters. Only addFilterInFavorite
 * does real work: it turns the UI-side FilterData into a SaveFilterRequest, turns empty selections
 * into null and fills in defaults. The other methods pass ids or paging arguments straight through
 * and return the server responses unchanged.
 */
package cyvizo.worker.data.datasource.bookmark

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.entity.network.home.common.response.SimpleOkResponse
import cyvizo.worker.data.entity.network.home.filters.request.SaveFilterRequest
import cyvizo.worker.data.entity.network.home.filters.response.FiltersPaginationResponse
import cyvizo.worker.data.entity.network.home.filters.response.SaveFilterResponse
import cyvizo.worker.data.entity.network.home.job.response.JobPaginationResponse
import cyvizo.worker.data.entity.network.home.job.response.JobResponse
import cyvizo.worker.ui.filter.main.models.FilterData
import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel
import java.util.Locale

class BookmarkDataSource(private val api: ClientApi) {

    suspend fun addFilterInFavorite(filterData: FilterData): SaveFilterResponse {
        // An empty document selection is sent as null rather than as an empty list, and a
        // non-empty one is copied into a list below.
        val documents = if (filterData.pickedDocuments.isEmpty()) null else filterData.pickedDocuments
        // Specs, brands and dates follow the same empty-to-null rule. Spec names are lowercased
        // with Locale.ENGLISH so the result does not depend on the device locale, and a 5 km
        // radius, for example, goes out as 5000.
        val request = SaveFilterRequest(
            specs = filterData.filteredSpecs?.takeUnless { it.isEmpty() }?.map { it.name.lowercase(Locale.ENGLISH) },
            brands = filterData.filteredBrands?.takeUnless { it.isEmpty() }?.map { it.id },
            dates = filterData.datesVariants?.takeUnless { it.isEmpty() }?.map { it.toServerQueryFormat() },
            documents = documents?.toList(),
            types = mutableListOf<JobResponse.JobResponseType>().apply {
                // A null show flag counts as selected, so only an explicit false leaves a type
                // out. With showOnce=false and showRegular=null the list is [REGULAR]. With both
                // false the list falls through to the fallback, which sends [REGULAR, ONCE].
                if (filterData.showOnce == null || filterData.showOnce == true) add(JobResponse.JobResponseType.ONCE)
                if (filterData.showRegular == null || filterData.showRegular == true) add(JobResponse.JobResponseType.REGULAR)
                // With no type selected, search for both
                if (isEmpty()) addAll(arrayOf(JobResponse.JobResponseType.REGULAR, JobResponse.JobResponseType.ONCE))
            },
            isActive = filterData.isOnlyActive(),
            isRecommended = filterData.isRecommended ?: false,
            address = filterData.selectedSearchLatLng?.address,
            coordinates = filterData.selectedSearchLatLng?.let { listOf(it.lat, it.lon) },
            // Radius is sent in meters
            radius = filterData.selectedRadiusKm?.times(1000),
            duration = filterData.filteredDurationIntervals?.takeUnless { it.isEmpty() }?.let { DurationModel.mapToRequestString(it) },
        )
        return api.addFilterInFavorite(request)
    }

    suspend fun addJobInTheBookmark(jobId: String): SimpleOkResponse {
        return api.addJobInTheBookmark(jobId)
    }

    suspend fun deleteFilterInFavorite(filterId: String): SimpleOkResponse {
        return api.deleteFilter(filterId)
    }

    suspend fun deleteJobFromBookmark(jobId: String): SimpleOkResponse {
        return api.deleteJobFromBookmark(jobId)
    }

    /**
     * limit and page are forwarded as given, with no validation or clamping here.
     */
    suspend fun getBookmarks(limit: Int, page: Int): JobPaginationResponse {
        return api.getBookmarks(limit, page)
    }

    suspend fun getFiltersInFavorite(limit: Int, page: Int): FiltersPaginationResponse {
        return api.getFiltersInFavorite(limit, page)
    }
}
