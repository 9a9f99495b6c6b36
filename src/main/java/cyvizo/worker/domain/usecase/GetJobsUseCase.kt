/*
 * Builds one page of job search results from the current filterData, a query and the active home
 * tab. It derives a search centre and radius, calls repository.searchJobs, and drops jobs that lie
 * outside that radius of the centre. Each remaining job gets its distance from the user's profile
 * location and a viewed flag checked against preferences. The list is then sorted by that
 * distance. The filter and query of the last completed call are kept so that a change forces a
 * refresh. pinsWithChangedViewState is cleared at the start of each getJobs call and filled during
 * it, so read it after the call returns and before the next one.
 */
package cyvizo.worker.domain.usecase

import app.analytics.events.MapLoadCompleteReport

import cyvizo.worker.AppPreferences
import cyvizo.worker.CENTER_OF_MOSCOW_LAT
import cyvizo.worker.CENTER_OF_MOSCOW_LON
import cyvizo.worker.DEFAULT_SEARCH_RADIUS_IN_METERS
import cyvizo.worker.UserDataHolder
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobPaginationModel
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.filter.main.models.FilterData
import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel
import cyvizo.worker.ui.home.map.models.ActiveHomeTab
import cyvizo.worker.utils.extensions.distanceToInMeters

class GetJobsUseCase(
    private val repository: IJobRepository,
    private val userDataHolder: UserDataHolder,
    private val preferences: AppPreferences,
    private val metrica: MetricaReporter,
) {
    companion object {
        /**
         * The search radius is multiplied by this on the map tab when no radius is selected.
         */
        private const val RADIUS_MULTIPLICATOR = 2

        val JOB_DURATION_INTERVAL_LIST = listOf(
            DurationModel(0.0 to 6.0, false),
            DurationModel(6.0 to 10.0, false),
            DurationModel(10.0 to 24.0, false),
        )
    }

    /**
     * A copy of filterData taken at the end of the last completed getJobs call, compared by
     * equality to decide whether to refresh.
     */
    var previousFilterData: FilterData = FilterData()
    var filterData: FilterData = FilterData()

    private var previousQuery: String = ""

    /**
     * Holds the ids of jobs whose stored viewed entry was dropped in the current getJobs call. The
     * paired Boolean is only added when it is false.
     */
    val pinsWithChangedViewState = mutableSetOf<Pair<String, Boolean>>()

    /**
     * Writes distanceToPointForMapAndList in place. A job without coordinates keeps its previous
     * value, which still decides where it lands in the final sort.
     */
    private fun calculateDistance(
        jobModel: JobModel,
        userLatitude: Double,
        userLongitude: Double,
    ) {
        val coords = jobModel.workplace.location.coordinates
        if (coords != null) {
            jobModel.distanceToPointForMapAndList = AppLatLng(
                    latitude = userLatitude,
                    longitude = userLongitude,
                    0f,
                ).distanceToInMeters(
                AppLatLng(
                    latitude = coords.lat,
                    longitude = coords.lon,
                    0f,
                ),
            )
        }
    }

    private fun prepareCoordsForQuery(
        lat: Double?,
        lon: Double?,
        state: ActiveHomeTab,
    ): Pair<Double, Double> {
        val selectedSearchLatLng = filterData.selectedSearchLatLng

        // The search centre depends on the tab. On the map tab with no selected radius, the passed
        // lat/lon wins over selectedSearchLatLng; otherwise the selected point wins. For example,
        // with lat=55.0 and a selected lat of 56.0, the map tab with no radius gives 55.0, but a
        // selected radius of 5 gives 56.0. Latitude and longitude fall back to the CENTER
        // constants independently of each other.
        val coordinates = if (state == ActiveHomeTab.FromMap && filterData.selectedRadiusKm == null) {
            val lat1 = lat ?: selectedSearchLatLng?.lat ?: CENTER_OF_MOSCOW_LAT
            val lon1 = lon ?: selectedSearchLatLng?.lon ?: CENTER_OF_MOSCOW_LON
            lat1 to lon1
        } else {
            val lat1 = selectedSearchLatLng?.lat ?: lat ?: CENTER_OF_MOSCOW_LAT
            val lon1 = selectedSearchLatLng?.lon ?: lon ?: CENTER_OF_MOSCOW_LON
            lat1 to lon1
        }

        return coordinates
    }

    /**
     * A job counts as viewed only when it is in preferences.viewedJobs and its set of start dates
     * equals the stored viewedDates. When the dates differ, the stored entry is removed, the
     * change is persisted and the id is recorded, so the job shows as not viewed.
     */
    private fun setNewViewedState(jobModel: JobModel) {
        val viewedJobs = preferences.viewedJobs.toMutableSet()
        val prefsJob = viewedJobs.firstOrNull { it.jobId == jobModel.id }
        val viewed = if (prefsJob != null) {
            val startTimeDates = jobModel.dateTimes.map { it.startTimeZonedDate }.toMutableSet()
            val viewedStartTimeDates = startTimeDates == prefsJob.viewedDates

            if (!viewedStartTimeDates) {
                viewedJobs.remove(prefsJob)
                preferences.viewedJobs = viewedJobs
                pinsWithChangedViewState.add(jobModel.id to viewedStartTimeDates)
            }

            viewedStartTimeDates
        } else false

        jobModel.isViewed = viewed
    }

    suspend fun getJobs(
        lat: Double?,
        lon: Double?,
        radius: Double?,
        query: String,
        isRefresh: Boolean,
        state: ActiveHomeTab,
    ): JobPaginationModel {
        pinsWithChangedViewState.clear()

        val (latQuery, lonQuery) = prepareCoordsForQuery(lat, lon, state)

        // On the map without a chosen radius, a wider area than requested is searched
        val radiusQuery = when {
            // A selected radius of 5 km gives 5000 m on any tab. With no selected radius on the
            // map tab, radius=3000 becomes 6000 m.
            filterData.selectedRadiusKm != null -> (filterData.selectedRadiusKm!! * 1000).toDouble()
            radius != null -> radius
            else -> DEFAULT_SEARCH_RADIUS_IN_METERS
        } * if (state == ActiveHomeTab.FromMap && filterData.selectedRadiusKm == null) RADIUS_MULTIPLICATOR else 1

        val durationQuery = DurationModel.mapToRequestString(filterData.filteredDurationIntervals)

        // Null showInactive, showRegular and showOnce default to true, and a null isRecommended
        // defaults to false.
        val response = repository.searchJobs(
            lat = latQuery,
            lon = lonQuery,
            datesVariants = filterData.datesVariants,
            query = query,
            specs = filterData.filteredSpecs?.map { it.name },
            brands = filterData.filteredBrands?.map { it.id },
            radius = radiusQuery,
            inactive = filterData.showInactive ?: true,
            regular = filterData.showRegular ?: true,
            once = filterData.showOnce ?: true,
            documents = filterData.pickedDocuments.toList(),
            isRefresh = isRefresh || (previousFilterData != filterData) || (query != previousQuery),
            isRecommended = filterData.isRecommended ?: false,
            jobDuration = durationQuery,
        )
        // Jobs without coordinates are always kept. Others must lie within radiusQuery of the
        // search centre, not of the user's location used for sorting.
        val filteredResponse = response.data.filter {
            val coordinates = it.workplace.location.coordinates ?: return@filter true

            val distanceToPoint = coordinates.distanceToInMeters(LatLng(latQuery, lonQuery))
            distanceToPoint <= radiusQuery
        }

        if (state == ActiveHomeTab.FromMap) {
            metrica.sendReport(MapLoadCompleteReport())
        }

        // This state is saved only after searchJobs returns. If the search throws, the next call
        // compares against the older filter and query.
        previousFilterData = filterData.copy()
        previousQuery = query

        // Falls back to the CENTER constants when the profile or its location is null.
        val userLatitude = userDataHolder.getUserProfile()?.location?.lat ?: CENTER_OF_MOSCOW_LAT
        val userLongitude = userDataHolder.getUserProfile()?.location?.lon ?: CENTER_OF_MOSCOW_LON

        filteredResponse.forEach {
            calculateDistance(it, userLatitude, userLongitude)
            setNewViewedState(it)
        }

        // The page comes from the unfiltered response, so client-side trimming does not shift
        // paging.
        return JobPaginationModel(
            page = response.page,
            data = filteredResponse.sortedBy { it.distanceToPointForMapAndList },
        )
    }
}
