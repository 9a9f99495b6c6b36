/*
 * Holds the job map/list screen state and exposes it through paired emitters: a private or mutable
 * emitter for posting, and a read-only LiveData for observers. requestJobs is the main path: it
 * compares the filter and query with the previous call, cancels any coroutine still stored from
 * the last request, posts loading, then fetches through the use case and posts the page. Bookmark,
 * view and interview changes read the current Success page from liveData and post an edited copy,
 * so they do nothing until a page has loaded. Detail lookups keep one emitter per job id while a
 * fetch is in flight.
 */
package cyvizo.worker.viewmodel.jobs

import livedata.InstructionEmitter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.JobSourceEvent
import app.analytics.events.MapLoadCancelReport
import app.analytics.events.MapLoadStartReport
import app.analytics.events.UseSearchFoundEvent
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cyvizo.worker.AppPreferences
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobPaginationModel
import cyvizo.worker.domain.models.profile.InterviewModel
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.domain.usecase.GetJobsUseCase
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.filter.main.models.FilterData
import cyvizo.worker.ui.home.map.models.ActiveHomeTab
import cyvizo.worker.utils.extensions.toJobSourceEvent
import cyvizo.worker.viewmodel.base.BaseUIViewModel

class JobMapViewModel(
    val repository: IJobRepository,
    val jobUseCase: GetJobsUseCase,
    private val preferences: AppPreferences
) : BaseUIViewModel<JobPaginationModel>() {


    /**
     * Coroutine returned by runSafety for the last requestJobs call; the next call cancels it.
     */
    private var latestJob: Job? = null
    val liveData = InstructionEmitter<Outcome<JobPaginationModel>>()
    val jobListLiveData: LiveData<Outcome<JobPaginationModel>> = liveData

    val viewedPinCardLiveData = InstructionEmitter<Pair<String, Boolean>>()
    val viewedPinCardEmitter: LiveData<Pair<String, Boolean>> = viewedPinCardLiveData

    private val isJobVisibleLiveData = InstructionEmitter<Outcome<Boolean>>()
    val isJobVisibleEmitter: LiveData<Outcome<Boolean>> = isJobVisibleLiveData

    val loadingLiveData = InstructionEmitter<Boolean>()
    val loadingEmitter: LiveData<Boolean> = loadingLiveData

    private val singleJobData = InstructionEmitter<Outcome<JobModel>>()
    val singleJobEvent: LiveData<Outcome<JobModel>> = singleJobData

    private val interviewQueryLiveData = InstructionEmitter<Outcome<Pair<InterviewModel, JobModel>>>()
    val interviewQueryEmitter: LiveData<Outcome<Pair<InterviewModel, JobModel>>> = interviewQueryLiveData

    private val onSearchChanged = InstructionEmitter<Boolean>()
    val onSearchChangedLiveData: LiveData<Boolean> = onSearchChanged

    /**
     * Snapshot of the filter and query from the previous requestJobs call, used to decide whether
     * onSearchChanged fires.
     */
    private var previousFilterData: FilterData = FilterData()
    private var previousQuery: String = ""

    private val postInterviewLiveData = InstructionEmitter<Outcome<JobModel>>()
    val postInterviewEmitter: LiveData<Outcome<JobModel>> = postInterviewLiveData
    /**
     * Ids whose detail fetch is still running; together with liveDatas this lets repeated calls
     * share one emitter.
     */
    val loadingJobs = CopyOnWriteArraySet<String>()
    private val liveDatas = ConcurrentHashMap<String, LiveData<Outcome<JobModel>>>()

    val recommendedJobsNotFoundLiveData = InstructionEmitter<Boolean>()
    val recommendedJobsNotFoundEmitter: LiveData<Boolean> = recommendedJobsNotFoundLiveData

    /**
     * Edits a copy of the stored viewed set and writes it back. Removing an id that is not stored
     * leaves preferences untouched. Adding keeps only the non-null start times of the job's dates.
     */
    private fun markAsViewed(jobModel: JobModel, isViewed: Boolean) {
        val viewedJobs = preferences.viewedJobs.toMutableSet()
        if (!isViewed) {
            viewedJobs.find {
                it.jobId == jobModel.id
            }?.let {
                viewedJobs.remove(it)
                preferences.viewedJobs = viewedJobs

            }

        } else {
            viewedJobs.add(
                ViewedJobModel(
                    jobModel.id,
                    jobModel.dateTimes.mapNotNull {
                        it.startTimeZonedDate
                    }.toMutableSet()
                )
            )
            preferences.viewedJobs = viewedJobs
        }
    }

    /**
     * Looks the id up in the currently loaded page; nothing happens if no Success page is held or
     * the id is not in it.
     */
    fun markAsViewed(jobId: String, isViewed: Boolean) {
        (liveData.value as? Outcome.Success<JobPaginationModel>)?.let {
            it.data.data.find {
                it.id == jobId
            }?.let {
                markAsViewed(it, isViewed)
            }
        }
    }

    override fun beforeErrorRaised() {
        super.beforeErrorRaised()
        // Uses value rather than postValue, so the list leaves its loading state at once; LiveData
        // requires this call on the main thread.
        liveData.value = Outcome.loading(false)
        loadingLiveData.postValue(false)
    }

    fun changeJobVisibility(isVisible: Boolean) {
        isJobVisibleLiveData.postValue(Outcome.success(isVisible))
    }

    fun changeMiniCardState(isOpened: Boolean, jobs: List<JobModel> = emptyList()) {
        // Opening the card with no jobs is ignored, but closing always posts, whatever list is
        // passed.
        if (isOpened && jobs.isEmpty()) return
        isMiniCardOpenedLiveData.postValue(Pair(isOpened, jobs))
    }

    fun getJobById(id: String) = viewModelScope.launch {
        try {
            singleJobData.postValue(Outcome.loading(true))
            singleJobData.postValue(Outcome.success(repository.getJobById(id)))
        } catch (e: Exception) {
            recordException(e)
            singleJobData.postValue(Outcome.failure(e))
        }
    }

    /**
     * A cached emitter is reused only while its fetch is running. Once the id leaves loadingJobs,
     * the next call creates a fresh emitter, replaces the cache entry and fetches again.
     */
    fun getJobByIdForDetails(id: String): LiveData<Outcome<JobModel>> {
        val cachedLiveData = liveDatas[id]
        if (id in loadingJobs) {
            cachedLiveData?.let { return it }
        }

        val liveData = InstructionEmitter<Outcome<JobModel>>()
        loadingJobs.add(id)
        liveDatas[id] = liveData

        viewModelScope.launch {
            try {
                try {
                    delay(100)
                    liveData.postValue(Outcome.success(repository.getJobById(id)))
                } catch (e: Exception) {
                    recordException(e)
                    liveData.postValue(Outcome.failure(e))
                }
            } finally {
                // Runs on success, failure and cancellation alike, so a failed id can be requested
                // again.
                loadingJobs.remove(id)
            }
        }

        return liveData
    }

    /**
     * Carries the interview whose job lookup failed, so an observer of the failure knows which
     * interview it belongs to.
     */
    class InterviewQueryException(val interviewModel: InterviewModel, cause: Throwable) :
        IOException(cause)

    fun getJobByIdForInterview(interviewModel: InterviewModel) = viewModelScope.launch {
        try {
            interviewQueryLiveData.postValue(
                Outcome.success(
                    interviewModel to repository.getJobById(
                        interviewModel.sourceId
                    )
                )
            )
        } catch (e: Exception) {
            recordException(e)
            // The original error becomes the cause, and the interview travels with it.
            interviewQueryLiveData.postValue(Outcome.failure(InterviewQueryException(interviewModel, e)))
        }
    }




    /**
     * Re-posts the same Success page so observers redraw without a new fetch.
     */
    fun invalidateJobList() {
        (liveData.value as? Outcome.Success<JobPaginationModel>)?.let {
            liveData.postValue(it)
        }
    }

    fun markAsFavorite(id: String, isBookmark: Boolean) {
        (liveData.value as? Outcome.Success<JobPaginationModel>)?.let {
            liveData.postValue(Outcome.success(
                JobPaginationModel(it.data.page, it.data.data.map {
                    // Only the matching job is copied with the new flag; the page number is kept.
                    if (it.id == id) it.copy(isBookmark = isBookmark) else it
                })
            ))
        }
    }

    fun markAsViewedCard(jobModel: JobModel, isViewed: Boolean) {
        viewedPinCardLiveData.postValue(Pair(jobModel.id, isViewed))
        markAsViewed(jobModel, isViewed)
    }


    fun requestJobs(
        lat: Double?,
        lon: Double?,
        radius: Double?,
        query: String = "",
        isRefresh: Boolean = false,
        state: ActiveHomeTab
    ) {
        // True when either the filter or the query differs from the previous call. For example,
        // the same filter with query "a" followed by "ab" notifies, while repeating "ab" with the
        // same filter does not.
        val mustChesNotify =
            !(jobUseCase.filterData == previousFilterData && previousQuery == query)
        // copy() stores a separate object, so later changes to the use case's filter are still
        // detected on the next call.
        previousFilterData = jobUseCase.filterData.copy()
        previousQuery = query

        if (mustChesNotify) {
            // Set synchronously, so requestJobs must be called on the main thread.
            onSearchChanged.value = true
        }


        // A newer request replaces the one still running
        if (latestJob != null) {
            if (state == ActiveHomeTab.FromMap) {
                MetricaReporter.sendReport(MapLoadCancelReport())
            }
            latestJob?.cancel(null)
        }

        // Loading is posted for both the list outcome and the plain loading flag before the fetch
        // starts.
        liveData.postValue(Outcome.loading(true))
        loadingLiveData.postValue(true)


        if (state == ActiveHomeTab.FromMap) {
            MetricaReporter.sendReport(MapLoadStartReport())
        }

        latestJob = runSafety({
            // Only queries of four or more characters are reported, so "kitc" is sent and "kit" is
            // not.
            if (query.length >= 4) {
                MetricaReporter.sendReport(JobSourceEvent(state.toJobSourceEvent(), query))
            }
            val jobs = jobUseCase.getJobs(lat, lon, radius, query, isRefresh, state)

            if (query.isNotEmpty()) {
                MetricaReporter.sendReport(
                    UseSearchFoundEvent(jobs.data.isNotEmpty(), state.toJobSourceEvent())
                )
            }


            // Pins whose viewed state changed are posted one at a time, before the new page, so
            // pin markers update before the list is replaced.
            for (pins in jobUseCase.pinsWithChangedViewState) {
                viewedPinCardLiveData.postValue(pins)
            }

            liveData.postValue(Outcome.success(jobs))
            // The not-found signal fires only when the filter is explicitly recommended (true, not
            // null) and the result is empty; nothing resets it to false here.
            if (jobUseCase.filterData.isRecommended == true) {
                if (jobs.data.isEmpty()) {
                    recommendedJobsNotFoundLiveData.postValue(true)
                }
            }
            // Reached only when the fetch succeeds; on failure, beforeErrorRaised posts false for
            // the loading flag.
            loadingLiveData.postValue(false)
        }, 500, Dispatchers.IO)


    }


    fun sendInterviewRequest(model: JobModel) {
        viewModelScope.launch {
            try {
                val job = repository.sendJobInterviewRequest(model)
                (liveData.value as? Outcome.Success<JobPaginationModel>)?.let { jobData ->
                    val jobs = ArrayList(jobData.data.data)
                    // Works on a copy of the loaded list. If the job is not in the current page,
                    // the list is left as it is, but the interview result below is still posted as
                    // a success.
                    val jobIndex = jobs.indexOfFirst {
                        it.id == model.id
                    }
                    if (jobIndex != -1) {
                        jobs[jobIndex] = job
                        liveData.postValue(Outcome.success(JobPaginationModel(jobData.data.page, jobs)))
                    }
                }
                postInterviewLiveData.postValue(Outcome.success(job))
            } catch (e: Exception) {
                // Unlike the other fetches, this failure is posted without recordException.
                postInterviewLiveData.postValue(Outcome.failure(e))
            }
        }
    }

    /**
     * Declared last, but it is initialized during construction, before any method can post to it.
     */
    private val isMiniCardOpenedLiveData = 
        InstructionEmitter<Pair<Boolean, List<JobModel>>>()
    val isMiniCardOpenedEmitter: LiveData<Pair<Boolean, List<JobModel>>> = 
        isMiniCardOpenedLiveData
}
