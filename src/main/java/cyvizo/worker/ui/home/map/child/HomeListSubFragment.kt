/*
 * Shows the home screen's jobs as a scrollable list beside the map, driven by a JobMapViewModel
 * shared with the activity. Job outcomes arrive through LiveData, pass through handleJobsOutcome
 * and end in updateJobsListVisibility, which chooses between the list, an empty message and a
 * too-big-layer message, then submits copies to the adapter. Taps on a card toggle favorites
 * through BookmarksViewModel, whose addToFavoriteJobs set holds ids with a pending request until
 * the matching success outcome removes them. After each list is committed, a pending after-login
 * redirect is replayed against that list, and reloads go back through the parent HomeFragment.
 */
package cyvizo.worker.ui.home.map.child

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import app.analytics.events.AddFavoriteJobEvent
import app.analytics.events.AddFavoriteJobSource
import app.analytics.events.JobListSource
import app.analytics.events.UseListReport
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.databinding.FragmentHomeListBinding
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobModel.Companion.toJobTypeEvent
import cyvizo.worker.domain.models.job.JobPaginationModel
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.LoginRedirectBackData
import cyvizo.worker.ui.base.BaseGeolocationFragment
import cyvizo.worker.ui.common.HorizontalItemOffsetDecoration
import cyvizo.worker.ui.common.VerticalItemOffsetDecoration
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.jobs.JobsListBottomFragment
import cyvizo.worker.ui.home.jobs.reservation.ReserveJobFragment
import cyvizo.worker.ui.home.map.HomeFragment
import cyvizo.worker.ui.home.map.adapter.HomeJobsListAdapter
import cyvizo.worker.ui.home.map.adapter.IGeoLocationBridge
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.viewmodel.AfterLoginRedirectToViewModel
import cyvizo.worker.viewmodel.filter.BookmarksViewModel
import cyvizo.worker.viewmodel.jobs.JobMapViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class HomeListSubFragment : BaseGeolocationFragment(R.layout.fragment_home_list) {

    private lateinit var binding: FragmentHomeListBinding
    private val viewModel: JobMapViewModel by activityViewModel()
    private val afterLoginRedirectToViewModel : AfterLoginRedirectToViewModel by activityViewModel()
    private val bookmarksViewModel: BookmarksViewModel by activityViewModel()
    private val userDataHolder: UserDataHolder by inject()
    private var adapter: HomeJobsListAdapter? = null
    /**
     * Set from ApplicationLocationManager when the view is created and from onGeoLocationChanged
     * afterwards; the adapter reads it lazily through the bridge built in onViewCreated.
     */
    private var lastKnownLocation: AppLatLng? = null
    /**
     * Starts true, so lists are shown until isJobVisibleEmitter reports otherwise; while false,
     * every call to updateJobsListVisibility shows the too-big-layer message whatever list it
     * gets.
     */
    private var isJobsOnMapVisible = true
    private var layoutManager: LinearLayoutManager? = null
    override fun isRoot(): Boolean {
        return true
    }

    /**
     * Stores the new position before asking the adapter to recalculate, because the recalculation
     * reads the location back through the bridge's knownGeoLocation.
     */
    override fun onGeoLocationChanged(latLng: AppLatLng) {
        super.onGeoLocationChanged(latLng)

        lastKnownLocation = latLng
        adapter?.recalculateDistances()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomeListBinding.bind(view)

        //region Инициализировали адаптер
        if (adapter != null && layoutManager !== null) {
            //если фрагмент был пересоздан andriod-ом, то восстанавливаем лайоут, присваиваем адаптер повторно
            val lastState = layoutManager!!.onSaveInstanceState()

            // A fresh LinearLayoutManager is built for the new RecyclerView and given the old
            // one's saved state, so the scroll position carries over to the recreated view.
            binding.rvJobsListMode.layoutManager =
                LinearLayoutManager(requireContext()).also {
                    it.onRestoreInstanceState(lastState)
                    layoutManager = it
                }
        } else {
            adapter = HomeJobsListAdapter(
                ::handleJobClick,
                ::isJobFavorite
            )
            layoutManager =
                LinearLayoutManager(requireContext()).also { binding.rvJobsListMode.layoutManager = it }
        }

        binding.rvJobsListMode.adapter = adapter
        binding.rvJobsListMode.addItemDecoration(
            VerticalItemOffsetDecoration(8.dp, bottomOffsetForLastItem = 18.dp)
        )
        binding.rvJobsListMode.addItemDecoration(
            HorizontalItemOffsetDecoration(16.dp, 16.dp, 16.dp)
        )

        //endregion

        lastKnownLocation = ApplicationLocationManager.lastKnownLocation
        // The getter runs on every read, so later location updates are picked up. With no device
        // location and a profile location of lat 55.7, lon 37.6, it returns AppLatLng(55.7, 37.6,
        // 0f); with neither, it returns null.
        adapter!!.bridge = object : IGeoLocationBridge {
            override val knownGeoLocation: AppLatLng? get() {
                val profileLatLng: LatLng? = userDataHolder.userProfile?.location
                return lastKnownLocation ?: (profileLatLng?.let { AppLatLng(it.lat, it.lon, 0f) })
            }
        }
        adapter!!.onTouch = ::openJobsBottomSheet


        //region scroll events
        binding.rvJobsListMode.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // onScrolled fires many times during one downward gesture, and each call with
                // positive dy sends its own UseListReport.
                if (dy > 0) { //скролл вниз
                    MetricaReporter.sendReport(UseListReport())
                }
            }
        })
        //endregion

        viewModel.loadingEmitter.observe(viewLifecycleOwner, ::toggleLoader)

        // A Success outcome carries a Boolean; passing null afterwards leaves a shown list
        // untouched when the layer is visible and switches to the too-big-layer message when it is
        // not.
        viewModel.isJobVisibleEmitter.observe(viewLifecycleOwner) { visibilityOutcome ->
            if (visibilityOutcome is Outcome.Success) {
                this.isJobsOnMapVisible = visibilityOutcome.data as Boolean
                updateJobsListVisibility(null)
            } else {
                // Any non-success outcome shows the dialog. Retry dismisses it and asks the parent
                // for jobs again.
                showNoInternetConnectionDialog(::reloadJobsFromParent)
            }
        }

        viewModel.jobListLiveData.observe(viewLifecycleOwner) { outcome ->
            outcome.handleJobsOutcome(this)
        }

        binding.swipeRefreshHomeList.setColorSchemeColors(getContextCompatColor(R.color.mig_yellow))
        // Both messages are hidden at once so nothing stale shows during the reload; the spinner
        // is turned off by handleJobsOutcome when the parent's result arrives.
        binding.swipeRefreshHomeList.setOnRefreshListener {
            binding.llEmptyListMessage.visibility = View.GONE
            binding.llChangeZoomMessage.visibility = View.GONE

            if (isJobsOnMapVisible) {
                (requireParentFragment() as HomeFragment).requestJobsFromList(isRefresh = true)
            } else {
                // With the layer hidden no request is made, so the spinner is stopped here and the
                // too-big-layer message shown again.
                binding.swipeRefreshHomeList.isRefreshing = false
                updateJobsListVisibility(null)
            }
        }

        bookmarksViewModel.addingToFavoriteJobEmitter.observe(viewLifecycleOwner) { outcome ->
            outcome.handleAddToFavoriteOutcome(this)
        }
        bookmarksViewModel.removeFromFavoriteJobEmitter.observe(viewLifecycleOwner) { outcome ->
            outcome.handleRemoveFromFavoriteOutcome(this)
        }
        viewModel.viewedPinCardEmitter.observe(
            viewLifecycleOwner,
            ::applyViewedState
        )
    }

    /**
     * Every outcome, including Progress, stops the pull-to-refresh spinner, while the shimmer is
     * shown only for Progress and hidden for Success and Failure.
     */
    private fun Outcome<*>.handleJobsOutcome(fragment: HomeListSubFragment) {
        fragment.binding.swipeRefreshHomeList.isRefreshing = false

        when (this) {
            is Outcome.Success -> {
                fragment.binding.llShimmerJobs.hide()

                fragment.updateJobsListVisibility((this.data as JobPaginationModel).data)
            }
            is Outcome.Failure -> {
                fragment.binding.llShimmerJobs.hide()

                //если произошла ошибка при запросе, то показываем окно с ошибкой
                if (e.shouldShowNoInternetConnection()) {
                    fragment.showNoInternetConnectionDialog(fragment::reloadJobsFromParent)
                } else {
                    e.makeSnackbarToUser(fragment.binding.rvJobsListMode)
                }
            }
            is Outcome.Progress -> fragment.binding.llShimmerJobs.show()
        }
    }

    private fun handleJobClick(jobModel: JobModel) {
        // The report is sent for every tap, including taps by users without a profile who only get
        // the login dialog.
        MetricaReporter.sendReport(UseListReport())

        // Without a profile no favorite request is sent; the dialog's positive button dismisses
        // itself and hands control to HomeActivity.redirectToLogin.
        if (!userDataHolder.hasProfile()) {
            CustomDialogCreator.makeDialog(
                requireContext(),
                title = getString(R.string.out_login),
                message = getString(R.string.message_to_add_favorite),
                positiveButton = CustomDialogCreator.ButtonData(
                    text = "\u0412\u043e\u0439\u0442\u0438",
                    onClick = {
                        it.dismiss()
                        (requireActivity() as HomeActivity).redirectToLogin()
                    }
                ),
                negativeButton = CustomDialogCreator.ButtonData(
                    text = "\u041d\u0435 \u0441\u0435\u0439\u0447\u0430\u0441",
                    onClick = { it.dismiss() }
                ),
                null
            )

            return
        }

        // The id stays in addToFavoriteJobs until a success handler below removes it, so further
        // taps on the same card are ignored while its request is pending.
        if (bookmarksViewModel.addToFavoriteJobs.contains(jobModel.id).not()) {
            bookmarksViewModel.addToFavoriteJobs.add(jobModel.id)
            // isBookmark picks the direction: a bookmarked job is removed, any other is added, and
            // only an add sends AddFavoriteJobEvent.
            if (jobModel.isBookmark) {
                bookmarksViewModel.removeJobFromFavorite(jobModel, fromList = true)
            } else {
                bookmarksViewModel.addJobToFavorite(jobModel, fromList = true)
                MetricaReporter.sendReport(
                    AddFavoriteJobEvent(
                        source = AddFavoriteJobSource.FROM_LIST,
                        jobType = jobModel.jobType.toJobTypeEvent(jobModel.isActive)
                    )
                )
            }
        }
    }

    /**
     * Only Success outcomes are handled. An outcome with fromList false returns before the
     * snackbar and before the id is removed from addToFavoriteJobs here.
     */
    private fun Outcome<*>.handleAddToFavoriteOutcome(fragment: HomeListSubFragment) {
        when (this) {
            is Outcome.Success -> {
                val rawData = this.data as BookmarksViewModel.AddJobWrapper

                if (rawData.fromList == false) return
                Snackbar.make(
                    fragment.binding.rvJobsListMode,
                    fragment.getString(R.string.job_success_saved),
                    Snackbar.LENGTH_SHORT
                ).show()

                fragment.bookmarksViewModel.addToFavoriteJobs.remove(rawData.id)
                // Non-null data marks the job in the shared list and forces a bookmarks reload;
                // null data makes the job list invalid instead of changing one entry.
                if (rawData.data != null) {
                    fragment.viewModel.markAsFavorite(rawData.id, isBookmark = true)

                    //запрашиваем актуальные работы в избранном
                    fragment.bookmarksViewModel.getBookmarks(forced = true, alreadyExistsCount = 0)
                } else {
                    fragment.viewModel.invalidateJobList()
                }
            }
            else -> Unit
        }
    }

    /**
     * Unlike the add handler, this one does not check fromList and shows no snackbar; it clears
     * the pending id and then updates either the single job or the whole list.
     */
    private fun Outcome<*>.handleRemoveFromFavoriteOutcome(fragment: HomeListSubFragment) {
        when (this) {
            is Outcome.Success -> {
                val rawData = this.data as BookmarksViewModel.RemoveJobWrapper

                fragment.bookmarksViewModel.addToFavoriteJobs.remove(rawData.id)
                if (rawData.data != null) {
                    fragment.viewModel.markAsFavorite(rawData.id, isBookmark = false)
                    //запрашиваем актуальные работы в избранном
                    fragment.bookmarksViewModel.getBookmarks(forced = true, alreadyExistsCount = 0)
                } else {
                    fragment.viewModel.invalidateJobList()
                }
            }
            else -> Unit
        }
    }

    /**
     * The pair carries a job id and its viewed flag, applied to the matching adapter item.
     */
    private fun applyViewedState(viewedState: Pair<String, Boolean>) {
        val jobId = viewedState.first
        adapter?.setViewed(jobId, viewedState.second)
    }

    private fun toggleLoader(isLoader: Boolean) {
        if (isLoader) {
            binding.llContainerLoader.show()
        } else {
            binding.llContainerLoader.hide()
        }
    }

    /**
     * The card is marked viewed before navigation, and the bottom sheet gets an ArrayList snapshot
     * of the adapter's current list together with the tapped job's id.
     */
    private fun openJobsBottomSheet(jobModel: JobModel) {
        MetricaReporter.sendReport(UseListReport())
        //При открытии попапа раскрыл список работ, сделал карточку просмотренной
        viewModel.markAsViewedCard(jobModel, isViewed = true)
        navigator()
            .pushFragment(JobsListBottomFragment().apply {
                arguments = JobsListBottomFragment.getArguments(
                    ArrayList(adapter!!.currentList),
                    jobModel.id,
                    JobListSource.LIST
                )
            })
    }

    /**
     * Returns true for an id present in addToFavoriteJobs, which in this class means a favorite
     * request for it is still pending.
     */
    private fun isJobFavorite(jobId: String): Boolean {
        return bookmarksViewModel.addToFavoriteJobs.contains(jobId)
    }

    /**
     * Called from the adapter's commit callback, which can run after the diff finishes, so the
     * isAdded check stops it once the fragment is no longer attached.
     */
    private fun subscribeToRedirectViewModel(data: List<JobModel>) {
        if (!isAdded) return

        // Earlier observers are removed first, so only the most recently committed list is
        // searched when redirect data arrives.
        afterLoginRedirectToViewModel.redirectEmitter.removeObservers(viewLifecycleOwner)
        afterLoginRedirectToViewModel.redirectEmitter.observe(viewLifecycleOwner) { redirectData ->
            val restoreData = redirectData
            val redirectType = restoreData?.redirectType
            // Incomplete redirect data is cleared so it is not replayed against the next list.
            if (restoreData == null || redirectType == null) {
                afterLoginRedirectToViewModel.clearRedirectData()
                return@observe
            }

            when (redirectType) {
                // Needs both a job id and a picked date. When the job is found, the list sheet is
                // pushed first and ReserveJobFragment on top of it, then the redirect data is
                // cleared so it runs once.
                LoginRedirectBackData.RedirectType.PICK_JOB -> {
                    if (restoreData.jobId == null || restoreData.pickedDate == null) {
                        afterLoginRedirectToViewModel.clearRedirectData()
                        return@observe
                    }

                    val jobData = data.find { it.id == restoreData.jobId }
                    if (jobData == null) {
                        afterLoginRedirectToViewModel.clearRedirectData()
                        return@observe
                    }

                    navigator().pushFragment(JobsListBottomFragment().apply {
                        arguments = JobsListBottomFragment.getArguments(
                            ArrayList(data),
                            jobData.id,
                            JobListSource.LIST
                        )
                    })
                    navigator().pushFragment(ReserveJobFragment().apply {
                        arguments = ReserveJobFragment.toArgs(
                            jobData,
                            arrayListOf(restoreData.pickedDate)
                        )
                    })
                    afterLoginRedirectToViewModel.clearRedirectData()
                }
                // Redirect data of this type is left in place here.
                LoginRedirectBackData.RedirectType.TO_FAVORITE_FROM_JOB_LIST -> {
                    //do nothing
                }
                // Needs only a job id; when the job is in the committed list, the list sheet opens
                // on that job and the redirect data is cleared.
                LoginRedirectBackData.RedirectType.TO_FAVORITE_FROM_JOB_DETAILS -> {
                    if (restoreData.jobId == null) {
                        afterLoginRedirectToViewModel.clearRedirectData()
                        return@observe
                    }

                    val jobData = data.find { it.id == restoreData.jobId }
                    if (jobData == null) {
                        afterLoginRedirectToViewModel.clearRedirectData()
                        return@observe
                    }

                    navigator().pushFragment(JobsListBottomFragment().apply {
                        arguments = JobsListBottomFragment.getArguments(
                            ArrayList(data),
                            jobData.id,
                            JobListSource.LIST
                        )
                    })
                    afterLoginRedirectToViewModel.clearRedirectData()
                }
                // As with TO_FAVORITE_FROM_JOB_LIST, the redirect data is left untouched.
                LoginRedirectBackData.RedirectType.FILTER_TO_FAVORITE -> {
                    //do nothing
                }
            }
        }
    }

    /**
     * Cases are checked in order: a hidden layer wins over any list; null means nothing new to
     * show and leaves the views as they are; an empty list shows the empty-list message; anything
     * else is shown. For example, a refresh returning five jobs while the layer is hidden still
     * shows the too-big-layer message.
     */
    private fun updateJobsListVisibility(rawList: List<JobModel>?) {
        if (!isJobsOnMapVisible) {
            binding.rvJobsListMode.visibility = View.GONE
            binding.llChangeZoomMessage.visibility = View.VISIBLE
            binding.llEmptyListMessage.visibility = View.VISIBLE
            binding.txtEmptyListTitle.text = getString(R.string.layer_is_too_big)
        } else if (rawList == null) {
            return
        } else if (rawList.isEmpty()) {
            binding.rvJobsListMode.visibility = View.GONE
            binding.llChangeZoomMessage.visibility = View.VISIBLE
            binding.llEmptyListMessage.visibility = View.VISIBLE
            binding.txtEmptyListTitle.text = getString(R.string.empty_defined_job_list)
        } else {
            binding.rvJobsListMode.visibility = View.VISIBLE
            binding.llChangeZoomMessage.visibility = View.GONE
            binding.llEmptyListMessage.visibility = View.GONE
            // The adapter gets copies of each job, while the redirect subscription receives the
            // original list once the new items are committed.
            adapter?.submitList(rawList.map { it.copy() }) {
                subscribeToRedirectViewModel(rawList)
            }
            binding.rvJobsListMode.layoutManager?.scrollToPosition(0) //переносим лист к первой карточке
        }
    }

    /**
     * Dismisses the dialog before asking the parent to reload, and requests without isRefresh,
     * unlike the pull-to-refresh path.
     */
    private fun reloadJobsFromParent(dialog: DialogInterface) {
        dialog.dismiss()
        (requireParentFragment() as HomeFragment).requestJobsFromList()
    }
}
