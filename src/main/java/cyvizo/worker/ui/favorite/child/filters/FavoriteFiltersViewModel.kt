/*
 * Backs the screen of favorite saved filters, holding the loaded pages in Orbit state and changing
 * it only through intents. On creation it loads the specs and then the first page of filters.
 * Later loads append each new page, skip ids already shown and keep only one load running. Deletes
 * drop a filter from the list first and then remove it in the repository. Pressing a filter turns
 * it into filter data on the jobs use case, using the specs from the first load, and sends an
 * analytics event.
 */
package cyvizo.worker.ui.favorite.child.filters

import app.analytics.events.FilterFavoriteUseEvent
import kotlinx.coroutines.Job
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.models.filter.FilterPaginationModel
import cyvizo.worker.domain.models.filter.FiltersModel
import cyvizo.worker.domain.repository.IBookmarkRepository
import cyvizo.worker.domain.usecase.GetJobsUseCase
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.favorite.child.filters.models.FavoriteFiltersAction
import cyvizo.worker.ui.favorite.child.filters.models.FavoriteFiltersSideEffect
import cyvizo.worker.ui.favorite.child.filters.models.FavoriteFiltersState
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.utils.extensions.toBaseFilterEvent
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class FavoriteFiltersViewModel(
    private val jobsUseCase: GetJobsUseCase,
    private val infoUseCase: InfoUseCase,
    private val bookmarkRepository: IBookmarkRepository,
    private val metricaReporter: MetricaReporter,
): BaseOrbitCatchableViewModel<FavoriteFiltersState, FavoriteFiltersSideEffect>(
    initialState = FavoriteFiltersState()
) {

    /**
     * The newest load intent; getFilters cancels it before starting another.
     */
    private var loadJob: Job? = null
    /**
     * Stays empty until the init intent finishes, so a filter pressed before then is converted
     * with no specs.
     */
    private var allSpecs : List<SpecModel> = listOf()

    /**
     * One delete job per filter id, so a second delete of the same id is ignored while the first
     * is active.
     */
    private val deleteJobs = HashMap<String, Job>()

    init {
        intent(registerIdling = true) {
            allSpecs = infoUseCase.getInfoSpecs()
            reduce { this.state.copy(allSpecs) }
            // Non-forced with a count of 0 gives page index 0, so the repository is asked for page
            // 1.
            getFilters(false, 0)
        }
    }

    private fun deleteFilter(filterId: String){
        if (deleteJobs[filterId] == null || deleteJobs[filterId]?.isActive == false) {
            deleteJobs.remove(filterId)
            deleteJobs[filterId] = intent(registerIdling = true) {
                // With no list loaded yet, the delete stops here and the repository is never
                // called.
                val filtersPagination = this.state.filterPaginationModel ?: return@intent
                val filtersList = filtersPagination.data ?: return@intent
                val filters = ArrayList(filtersList)
                val job = filters.find { it.id == filterId }
                // The item is removed from the state before the repository call so the list
                // updates at once; an unknown id leaves the list unchanged but is still sent to
                // the repository.
                job?.let { filters.remove(it) }
                reduce { this.state.copy(
                    filterPaginationModel = FilterPaginationModel(
                        page = state.filterPaginationModel?.page,
                        data = filters.toList()
                    ),
                    isLoading = false
                ) }
                bookmarkRepository.deleteFilterInFavorite(filterId = filterId)
            }
        }
    }
    /**
     * The page index is the item count divided by 30, so 45 loaded items give index 1 and request
     * page 2; forced always requests page 1 and drops the old list.
     */
    private fun getFilters(forced: Boolean, alreadyExistsCount: Int) {
        loadJob?.cancel()
        loadJob = intent(registerIdling = true) {
            // page size and index of the last loaded page
            val pageSettings = (if (!forced) Pair(
                30, if(alreadyExistsCount == 0) 0 else alreadyExistsCount / 30
            ) else Pair(30, 0))
            val pagination = this.state.filterPaginationModel
            if (!forced && pagination?.page != null) {
                // Only non-forced loads stop here, once the last known page is loaded.
                if (pagination.page.currentPage >= pagination.page.pageCount) {
                    return@intent
                }
            }

            reduce { this.state.copy(isLoading = true) }

            val fullList = ArrayList(if (!(forced || pagination == null)) pagination.data else listOf())
            val jobIdList = fullList.map { it.id }

            val filterPagination =  bookmarkRepository.getFiltersInFavorite(limit = pageSettings.first, page = pageSettings.second + 1)
            val newPagination = filterPagination.page
            val filterData = filterPagination.data

            val resultList = ArrayList<FiltersModel>()

            if (fullList.isEmpty()){
                resultList.addAll(filterData)
            } else {
                resultList.addAll(fullList)
                // New items whose ids were already loaded are skipped so the same filter is not
                // shown twice.
                filterData.forEach {
                    if(!jobIdList.contains(it.id))
                        resultList.add(it)
                }
            }

            reduce { this.state.copy(
                filterPaginationModel = FilterPaginationModel(
                    page = newPagination,
                    data = resultList.filter { it.id !in jobIdList || state.filterPaginationModel?.data?.any { cur -> cur.id == it.id } == true }
                ),
                isLoading = false
            ) }
        }
    }

    /**
     * Reports the error, clears the loading flag and tells the screen to show it.
     */
    override fun handleError(throwable: Throwable) {
        intent(registerIdling = true) {
            throwable.reportToFirebase()
            reduce { this.state.copy(
                isLoading = false
            ) }
            postSideEffect(FavoriteFiltersSideEffect.ShowError(error = throwable))
        }
    }

    fun uiAction(action: FavoriteFiltersAction) {
        when(action) {
            is FavoriteFiltersAction.FilterItemPressed -> {
                jobsUseCase.filterData = action.filter.toFilterData(allSpecs)
                metricaReporter.sendReport(
                    FilterFavoriteUseEvent(jobsUseCase.filterData.toBaseFilterEvent())
                )
            }
            is FavoriteFiltersAction.DeleteFilter -> deleteFilter(action.filterId)
            is FavoriteFiltersAction.LoadFilters -> getFilters(action.forced, action.page)
        }
    }
}
