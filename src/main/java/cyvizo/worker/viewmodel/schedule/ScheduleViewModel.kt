/*
 * Loads the worker's schedules page by page for one of four tabs and turns them into UI models
 * posted through one LiveData of ScheduleChildState. Screen intents enter through uiAction, which
 * picks the tab's query. querySchedules runs a suspend block through runSafety that fetches a
 * page, merges it into oldSchedules, rebuilds the list and posts Content. currentLoadingJob,
 * currentPage, pageCount and lastContentState carry over between calls: a running job blocks new
 * loads, and the page fields decide whether another unforced page is fetched.
 */
package cyvizo.worker.viewmodel.schedule

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.domain.repository.IScheduleRepository
import cyvizo.worker.domain.usecase.ScheduleUseCase
import cyvizo.worker.data.datasource.schedule.ScheduleRemoteDataSource.ScheduleType
import cyvizo.worker.ui.schedule.SchedulePropositionsFragment
import cyvizo.worker.ui.schedule.child.ScheduleChildFragment.ScheduleChildType
import cyvizo.worker.ui.schedule.child.models.ScheduleChildIntent
import cyvizo.worker.ui.schedule.child.models.ScheduleChildState
import cyvizo.worker.ui.schedule.helper.IScheduleModel
import cyvizo.worker.ui.schedule.helper.RegularScheduleModel
import cyvizo.worker.ui.schedule.helper.ScheduleHelper
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class ScheduleViewModel(
    private val scheduleRepository: IScheduleRepository,
    private val dispatcher: CoroutineDispatcher,
    private val scheduleUseCase: ScheduleUseCase,
    private val userDataHolder: UserDataHolder,
) : BaseCatchableViewModel() {

    private var currentLoadingJob: Job? = null
    private val viewStateLiveData = MutableLiveData<ScheduleChildState>()
    val viewStateEmitter: LiveData<ScheduleChildState>
        get() = viewStateLiveData
    private var childType = ScheduleChildType.ALL
    private var lastContentState = ScheduleChildState.Content()
    private var oldSchedules = emptyList<ScheduleModel>()
    private var currentPage = 1
    /**
     * Starts at Int.MAX_VALUE so the first unforced load passes the check in querySchedules before
     * any page metadata has arrived.
     */
    private var pageCount = Int.MAX_VALUE

    private fun getActiveSchedules(forced: Boolean, alreadyExistsCount: Int): Job? =
        querySchedules(ScheduleType.ACTIVE, forced, alreadyExistsCount)

    private fun getAllSchedules(forced: Boolean, alreadyExistsCount: Int): Job? =
        querySchedules(ScheduleType.ALL, forced, alreadyExistsCount)

    private fun getCancelledSchedules(forced: Boolean, alreadyExistsCount: Int): Job? =
        querySchedules(ScheduleType.CANCELLED, forced, alreadyExistsCount)

    private fun getCompletedSchedules(
        forced: Boolean,
        alreadyExistsCount: Int,
    ): Job? = querySchedules(ScheduleType.INACTIVE, forced, alreadyExistsCount)

    private fun querySchedules(
        args: ScheduleType, forced: Boolean, alreadyExistsCount: Int,
    ): Job? {
        // An unforced call after the last page returns null, so currentLoadingJob becomes null and
        // later LoadData intents are not blocked.
        if (forced || currentPage < pageCount) else return null
        // page size and zero-based index of the page to load; the request takes a one-based page
        val (limit, offset) = when (forced) {
            true -> 50 to 0
            // Only regular items are counted, so 120 of them give 120 / 50 = 2 and page 3 is
            // requested. A count of 49 gives 0, which fetches page 1 again, and the set merge
            // below drops entries already held.
            false -> 50 to if (alreadyExistsCount == 0) 0 else (alreadyExistsCount / 50)
        }
        val block: suspend () -> Unit = {
            val model = scheduleRepository.getMySchedule(args, limit, offset + 1)
            currentCoroutineContext().ensureActive()
            model.page?.let {
                currentPage = it.currentPage
                pageCount = it.pageCount
            }
            oldSchedules = if (forced) model.data
            else (oldSchedules.toMutableSet() + model.data).toList()
            if (args == ScheduleType.ACTIVE) ScheduleUseCase.activeSchedules = oldSchedules
            val list = schedulesToUiModels()
            lastContentState = ScheduleChildState.Content(list)
            viewStateLiveData.postValue(lastContentState)
        }
        // Failures from the block are passed to recordException and shown as an Error state
        // instead of Content.
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                recordException(exception)
                viewStateLiveData.postValue(ScheduleChildState.Error(exception))
            }
        }
        return runSafety(block, exceptionHandler, dispatcher)
    }

    private fun schedulesToUiModels(): List<IScheduleModel> {
        // With no schedules the result is empty, and the banner is left out too.
        if (oldSchedules.isEmpty()) return emptyList()
        val bannerList = listOfNotNull(scheduleUseCase.getBannerState())
        val helper = ScheduleHelper(Date())
        val createdAt: Date? = when (childType == ScheduleChildType.ALL) {
            // Only the ALL tab passes the profile's createdAt to the helper. This needs
            // userProfile to be set before loading that tab.
            true -> userDataHolder.userProfile!!.createdAt
            else -> null
        }
        return helper.splitIncomingData(oldSchedules, createdAt) + bannerList
    }

    fun uiAction(action: ScheduleChildIntent) {
        when (action) {
            is ScheduleChildIntent.LoadData -> when {
                // While a load is running, further LoadData intents are only logged. This keeps
                // scroll-driven paging from starting overlapping requests.
                currentLoadingJob?.isActive ?: false ->
                    Timber.d("ScheduleViewModel: x-pagination Loading is in progress")
                else -> {
                    // The Loading state is shown only for a forced load with nothing on screen.
                    // Other loads keep the current list visible.
                    if (lastContentState.schedules.isEmpty() && action.isForced)
                        viewStateLiveData.postValue(ScheduleChildState.Loading)
                    val alreadyExistsCount =
                        lastContentState.schedules.count { it is RegularScheduleModel }
                    currentLoadingJob = when (childType) {
                        ScheduleChildType.ALL -> getAllSchedules(action.isForced, alreadyExistsCount)
                        ScheduleChildType.ACTIVE -> getActiveSchedules(action.isForced, alreadyExistsCount)
                        ScheduleChildType.CANCELLED -> getCancelledSchedules(action.isForced, alreadyExistsCount)
                        ScheduleChildType.COMPLETED -> getCompletedSchedules(action.isForced, alreadyExistsCount)
                    }
                }
            }
            is ScheduleChildIntent.SelectScheduleChildType -> {
                childType = action.type
                // The old job is cancelled before the forced reload. Otherwise the LoadData guard
                // would skip the reload while that job is still active.
                currentLoadingJob?.cancel()
                uiAction(ScheduleChildIntent.LoadData(true))
            }
            ScheduleChildIntent.RefreshData -> when (currentLoadingJob?.isActive ?: false) {
                // If a refresh comes in during a load, the last content is re-posted so the UI can
                // leave its refreshing state without starting a second request.
                true -> viewStateLiveData.postValue(lastContentState)
                else -> uiAction(ScheduleChildIntent.LoadData(true))
            }
            ScheduleChildIntent.BannerItemPressed -> runSafety({
                // Navigation is posted only when loadMissedDocsFlow returns a fragment.
                scheduleUseCase.loadMissedDocsFlow()
                    ?.let { viewStateLiveData.postValue(ScheduleChildState.Navigation(it)) }
            })
            is ScheduleChildIntent.FreeDateItemPressed -> {
                val fragment = SchedulePropositionsFragment()
                fragment.arguments = SchedulePropositionsFragment.args(action.date)
                viewStateLiveData.postValue(ScheduleChildState.Navigation(fragment))
            }
            is ScheduleChildIntent.RegularItemPressed -> {
                val fragment = ScheduleDetailsFragment()
                fragment.arguments = ScheduleDetailsFragment.getArgs(action.schedule)
                viewStateLiveData.postValue(ScheduleChildState.Navigation(fragment))
            }
        }
    }
}
