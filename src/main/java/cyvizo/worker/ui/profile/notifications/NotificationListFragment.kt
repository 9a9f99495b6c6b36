/*
 * Shows a paged list of notifications and opens what each one points to. All fetching goes through
 * loadData, which asks an activity-scoped view model for data and skips the request while the
 * previous job in ptrJob is still active. The first load, pull-to-refresh, endless scrolling and
 * the retry after a connection error all use that same path. Results come back through two
 * LiveData streams: notifications are rendered by handleNotificationsOutcome, and schedule lookups
 * started from a tap are handled by handleScheduleOutcome. The adapter and layout manager are kept
 * in fields, so a recreated view reuses them.
 */
package cyvizo.worker.ui.profile.notifications

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentNotificationsListBinding
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.profile.NotificationModel
import cyvizo.worker.domain.models.profile.NotificationPagingModel
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.fcm.data.DeepLinkMapper
import cyvizo.worker.fcm.data.UrlParseLinkData
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.profile.documents.DocumentsListFragment
import cyvizo.worker.ui.profile.documents.models.DocumentListFlowState
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment
import cyvizo.worker.utils.EndlessRecyclerViewScrollListener
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.profile.NotificationsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NotificationListFragment : BaseDialogFragment(R.layout.fragment_notifications_list) {

    private val notificationsViewModel: NotificationsViewModel by activityViewModel()

    private var layoutManager: LinearLayoutManager? = null
    private var adapter: NotificationListAdapter? = null
    private lateinit var binding: FragmentNotificationsListBinding

    /**
     * Job of the latest notifications fetch; while it is active, every further load request is
     * ignored.
     */
    private var ptrJob: Job? = null
    private var queryScheduleJob: Job? = null

    /**
     * The adapter's current item count is passed as the offset, so a list holding 20 items asks
     * for what follows those 20. If the view model returns null, ptrJob keeps its previous job.
     */
    private fun loadData(adapter: NotificationListAdapter, forced: Boolean) {
        if (ptrJob?.isActive != true) {
            if (adapter.itemCount == 0) {
                binding.loginAnimationView.show()
            }
            notificationsViewModel.getAllNotifications(forced, adapter.itemCount)?.let { ptrJob = it }
        }
    }

    private fun refreshNotifications() {
        // loadData would ignore this request, so the refresh indicator is cleared here instead of
        // spinning for a fetch it did not start.
        if (ptrJob?.isActive == true) {
            binding.swipeRefreshNotifications.isRefreshing = false
            return
        }
        // Only a refresh passes forced as true; every other caller passes false.
        loadData(adapter!!, true)
    }

    private fun handleNotificationsOutcome(outcome: Outcome<*>) {
        when (outcome) {
            is Outcome.Success<*> -> {
                binding.swipeRefreshNotifications.isRefreshing = false
                binding.loginAnimationView.hide()
                // The whole received list is handed to the adapter at once, replacing the items it
                // showed before.
                adapter?.submitList((outcome.data as NotificationPagingModel).data)
                // The empty-state view appears only when the received list is empty and the
                // adapter also reports no items.
                if ((outcome.data as NotificationPagingModel).data.isEmpty() &&
                        adapter?.itemCount == 0) {
                    binding.llEmptyNotificationsViews.show()
                } else {
                    binding.llEmptyNotificationsViews.hide()
                }
            }

            is Outcome.Failure -> {
                if (outcome.e.shouldShowNoInternetConnection()) {
                    // The dialog's action dismisses it and retries a non-forced load from the
                    // current item count. Any other error is shown as a snackbar on the header.
                    showNoInternetConnectionDialog { dialogInterface ->
                        dialogInterface.dismiss()

                        adapter?.let { loadData(it, false) }
                    }
                } else {
                    outcome.e.makeSnackbarToUser(binding.notificationsHeader)
                }

                // Both failure branches stop the refresh indicator and the spinner.
                binding.swipeRefreshNotifications.isRefreshing = false
                binding.loginAnimationView.hide()
            }
            else -> {}
        }
    }

    private fun navigateBack(view: View) {
        navigator().popFragment()
    }

    private fun handleScheduleOutcome(outcome: Outcome<*>) {
        // The spinner was shown by queryScheduleAndNavigate, so it is hidden whatever the outcome.
        binding.loginAnimationView.hide()
        when (outcome) {
            is Outcome.Success<*> -> {
                // The pair holds an optional schedule and the notification id. The notification is
                // marked read even when no schedule came back and nothing is opened.
                val value = outcome.data as Pair<ScheduleModel?, String>
                value.first?.let { scheduleModel ->
                    navigator().pushFragment(ScheduleDetailsFragment().apply {
                        arguments = ScheduleDetailsFragment.getArgs(scheduleModel)
                    })
                }

                notificationsViewModel.markNotificationAsRead(value.second)
            }

            is Outcome.Failure -> {
                outcome.e.makeSnackbarToUser(binding.notificationsHeader)
            }
            else -> {}
        }
    }

    private fun handleNotificationClick(model: NotificationModel) {
        // Only the first action decides how a tap is handled.
        val action = model.actions.firstOrNull()

        if (action?.payload != null) {
            model.id?.let { notificationsViewModel.markNotificationAsRead(it) }

            // The payload is compared to the enum names without regard to case. A payload that
            // matches no group still marks the notification read but opens nothing.
            val documentGroupType = DocumentGroupType.entries.firstOrNull {
                it.name.equals(action.payload, true)
            }

            if (documentGroupType != null) {
                navigator().pushFragment(
                        DocumentsListFragment.newInstance(
                                DocumentListFlowState.ProfileDocumentListFlow(
                                        documentGroupType,
                                        NotificationListFragment::class.java
                                )
                        )
                )
            }
        } else if (action != null && model.id != null) {
            // For an action without a payload, a job id starts a schedule lookup, and the read
            // mark is sent only after that lookup succeeds; with no job id, the notification is
            // marked read at once.
            if (model.jobId != null) {
                queryScheduleAndNavigate(model.jobId!!, model.id!!)
            } else {
                notificationsViewModel.markNotificationAsRead(model.id!!)
            }
        } else {
            // This branch handles a tap with no action, or an action whose notification has no id.
            model.id?.let { notificationsViewModel.markNotificationAsRead(it) }
            val link = model.text.tryToFindUrl()

            if (link != null) {
                val deepLink = DeepLinkMapper.toDeepLink(UrlParseLinkData.parse(link))
                (activity as? HomeActivity)?.deepLinkAction(deepLink)
            }
        }
    }

    /**
     * page and totalItems are not used, because the offset comes from the adapter's item count
     * inside loadData.
     */
    private fun loadMoreNotifications(page: Int, totalItems: Int, view: RecyclerView) {
        loadData(adapter!!, false)
    }

    private fun queryScheduleAndNavigate(scheduleId: String, notificationId: String) {
        // Repeated taps while a lookup is running are dropped.
        if (queryScheduleJob?.isActive == true) return
        binding.loginAnimationView.show()
        queryScheduleJob = notificationsViewModel.getScheduleById(scheduleId, notificationId)
    }

    private fun String.tryToFindUrl(): String? {
        if (!contains("http")) return null

        val startFrom = indexOf("http")
        val endAt = indexOf(" ", startFrom)

        return if (endAt == -1) {
            substring(startFrom)
        } else {
            substring(startIndex = startFrom, endIndex = endAt)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentNotificationsListBinding.bind(view)

        val currentLayoutManager = layoutManager
        // When the view is recreated, keep the adapter and restore the scroll position
        if (adapter != null && currentLayoutManager != null) {
            // The old manager's scroll state is captured, then given to a new manager built for
            // the new RecyclerView.
            val saveLayoutState = currentLayoutManager.onSaveInstanceState()

            binding.rvNotificationsList.layoutManager =
                    LinearLayoutManager(requireContext()).apply {
                        onRestoreInstanceState(saveLayoutState)
                        this@NotificationListFragment.layoutManager = this
                    }
        } else {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = NotificationListAdapter(::handleNotificationClick)
            binding.rvNotificationsList.apply {
                layoutManager = LinearLayoutManager(requireContext()).also {
                    this@NotificationListFragment.layoutManager = it
                }
            }
        }

        binding.rvNotificationsList.adapter = adapter

        loadData(adapter!!, false)

        binding.swipeRefreshNotifications.apply {
            setColorSchemeColors(getContextCompatColor(R.color.firefly_orange))
            setOnRefreshListener(::refreshNotifications)
        }

        // The listener is built from the layoutManager field, which was assigned in either branch
        // above.
        binding.rvNotificationsList.addOnScrollListener(
                EndlessRecyclerViewScrollListener(layoutManager!!).withLoadMore(::loadMoreNotifications))

        // This call runs a fetch only if the one started above is no longer active, because
        // loadData checks ptrJob.
        loadData(adapter!!, false)

        // Both observers are bound to the view's lifecycle, so a recreated view registers them
        // again and receives the latest stored outcome.
        notificationsViewModel.notificationsLiveData.observe(
                viewLifecycleOwner, ::handleNotificationsOutcome
        )
                binding.notificationsHeader.setBackClickListener(::navigateBack)

        notificationsViewModel.scheduleEmitter.observe(viewLifecycleOwner, ::handleScheduleOutcome)
    }
}
