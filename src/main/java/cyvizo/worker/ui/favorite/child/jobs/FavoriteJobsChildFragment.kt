/*
 * Shows the user's bookmarked jobs in a paged list with pull-to-refresh, an empty view and
 * deletions that can be undone. Pages are requested from the shared BookmarksViewModel, with the
 * current item count as the offset, and results come back through its bookmarksEmitter into
 * onBookmarksLoaded. loadingJob keeps loads from overlapping. Swiping an item starts a
 * DeletionTimer kept in deleteTimers. The bookmark is deleted in the view model only when the
 * timer fires, and cancelling removes the timer without deleting.
 */
package cyvizo.worker.ui.favorite.child.jobs

import android.os.Bundle
import android.view.View
import androidx.emoji.text.EmojiCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.JobListSource
import kotlinx.coroutines.Job
import cyvizo.worker.R
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.databinding.FragmentFavoriteBookmarksChildBinding
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobPaginationModel
import cyvizo.worker.ui.base.BaseGeolocationDialogFragment
import cyvizo.worker.ui.common.HorizontalItemOffsetDecoration
import cyvizo.worker.ui.common.VerticalItemOffsetDecoration
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.favorite.child.DeletionTimer
import cyvizo.worker.ui.favorite.child.IDeleteBridge
import cyvizo.worker.ui.favorite.child.NonPredictableAnimationLayoutManager
import cyvizo.worker.ui.home.jobs.JobsListBottomFragment
import cyvizo.worker.utils.EndlessRecyclerViewScrollListener
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.filter.BookmarksViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FavoriteJobsChildFragment : BaseGeolocationDialogFragment(R.layout.fragment_favorite_bookmarks_child),
    IDeleteBridge {

    /**
     * Returns null once the timer has fired or been cancelled, because commitDeletion and
     * cancelDeletion both remove the entry.
     */
    override fun getDeleteTimer(id: String): DeletionTimer? =
        deleteTimers[id]

    override fun hasDeleteTimer(id: String): Boolean =
        deleteTimers[id] != null

    private val viewModel: BookmarksViewModel by activityViewModel()
    private lateinit var binding: FragmentFavoriteBookmarksChildBinding
    private lateinit var adapter: FavoriteJobsListAdapter
    /**
     * Holds the fetch started by the last loadData call; while it is active, new load requests are
     * ignored.
     */
    private var loadingJob: Job? = null

    /**
     * Holds one DeletionTimer per job id whose deletion is still pending.
     */
    private val deleteTimers = HashMap<String, DeletionTimer>()


    override fun onGeoLocationChanged(latLng: AppLatLng) {
        super.onGeoLocationChanged(latLng)
        // Only updates the distances while the fragment is attached.
        if (isAdded) adapter.recalculateDistances()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFavoriteBookmarksChildBinding.bind(view)
        // EmojiCompat throws when it is not initialised; the layout text is kept then
        try {
            binding.txtEmojiEmptySymbolInFavorite.text =
                EmojiCompat.get().process("\ud83e\udd37\u200d\u2642\ufe0f")
        } catch (e: Throwable) {
        }


        // The same manager is given to the endless scroll listener below, so paging follows this
        // list's scroll position.
        val manager = NonPredictableAnimationLayoutManager(
            requireContext()
        )
        binding.rvFavorite.layoutManager = manager
        // The first callback schedules a deletion and the second undoes it. The third opens the
        // job list screen with just the tapped job, marked as coming from favourites.
        adapter = FavoriteJobsListAdapter(
            this,
            { _, listAdapter, job ->
                delayedDeletion(listAdapter, job)
            },
            { _, listAdapter, job ->
                cancelDeletion(listAdapter, job)
            },
            { job ->
                navigator().pushFragment(
                    JobsListBottomFragment().also { fragment ->
                        fragment.arguments = JobsListBottomFragment.getArguments(
                            mutableListOf(job),
                            job.id,
                            JobListSource.FAVOURITE
                        )
                    }
                )
            }
        )
        binding.rvFavorite.adapter = adapter

        binding.rvFavorite.addItemDecoration(
            VerticalItemOffsetDecoration(8.dp, 18.dp)
        )

        binding.rvFavorite.addItemDecoration(
            HorizontalItemOffsetDecoration(16.dp, 16.dp, 16.dp)
        )
        try {
            binding.txtEmojiEmptySymbolInFavorite.text =
                EmojiCompat.get().process("\ud83e\udd37\u200d\u2642\ufe0f")
        } catch (e: Throwable) {
        }
        // Each page of results and each failure arrives here, whether it came from the first load,
        // paging or a refresh.
        viewModel.bookmarksEmitter.observe(viewLifecycleOwner, ::onBookmarksLoaded)
        binding.swipeRefreshFavorite.run {
            setColorSchemeColors(getContextCompatColor(R.color.primary_ed3_color))
            setOnRefreshListener { reloadBookmarks() }
        }

        binding.rvFavorite.addOnScrollListener(
            EndlessRecyclerViewScrollListener(manager).withLoadMore(::onLoadMore)
        )
        // The adapter was just created here, so the first request uses an offset of 0.
        loadData(false, adapter.itemCount)
    }


    private fun onLoadMore(
        currentPage: Int,
        totalItemsCount: Int,
        appRecyclerView: RecyclerView,
    ) {
        // The page number from the listener is not used; the offset is always the number of jobs
        // already shown.
        loadData(false, adapter.itemCount)
    }

    private fun loadData(forced: Boolean, alreadyExistsCount: Int) {
        loadingJob?.let {
            if (it.isActive) return
        }

        // The full-screen loading animation appears only for an empty list; while paging, the
        // existing items stay visible instead.
        if (adapter.itemCount == 0) {
            binding.loadingListAnimationView.show()
        }

        loadingJob = viewModel.getBookmarks(forced, alreadyExistsCount)

        // If no job was returned, the indicators are reset here, since nothing will be tracked for
        // this request.
        if (loadingJob == null) {
            binding.loadingListAnimationView.hide()
            binding.swipeRefreshFavorite.isRefreshing = false
        }
    }

    private fun reloadBookmarks() {
        // While a load is running, only the refresh spinner is stopped. Otherwise the list reloads
        // from offset 0 with forced set.
        if (loadingJob?.isActive == true) {
            binding.swipeRefreshFavorite.isRefreshing = false
        } else {
            loadData(
                forced = true,
                alreadyExistsCount = 0
            )
        }
    }

    private fun onBookmarksLoaded(result: Outcome<JobPaginationModel>) {
        binding.swipeRefreshFavorite.isRefreshing = false
        binding.loadingListAnimationView.hide()
        if (result is Outcome.Success) {
            // The callback runs after the new list is applied, so updateEmptyView sees the updated
            // item count.
            adapter.submitList(result.data.data) {
                updateEmptyView(result)
            }
        } else if (result is Outcome.Failure) {
            showError(result.e)
            // A failure keeps any jobs already shown and reveals the empty view only when the list
            // has nothing in it.
            if (adapter.itemCount == 0) binding.llEmptyView.show()
        }
    }

    private fun updateEmptyView(outcome: Outcome.Success<JobPaginationModel>) {
        // For example, an empty page with 5 jobs already shown hides the empty view; an empty page
        // with 0 jobs shows it.
        if (outcome.data.data.isEmpty() && adapter.itemCount == 0) {
            binding.llEmptyView.show()
        } else {
            binding.llEmptyView.hide()
        }
    }

    private fun delayedDeletion(
        listAdapter: FavoriteJobsListAdapter,
        job: JobModel
    ) {
        val itemId = job.id
        val timer = DeletionTimer(itemId)
        // The timer is registered before it starts, so hasDeleteTimer returns true while the item
        // waits.
        deleteTimers[itemId] = timer

        timer.start {
            commitDeletion(job)
        }

        listAdapter.changeDeleteState(job)
    }

    private fun commitDeletion(
        job: JobModel
    ) {
        // The entry is removed first, so the item no longer counts as pending once the delete
        // request is made.
        deleteTimers.remove(job.id)
        viewModel.deleteBookmark(job)
    }

    private fun cancelDeletion(
        listAdapter: FavoriteJobsListAdapter,
        job: JobModel
    ) {
        deleteTimers[job.id]?.run {
            cancel()
            deleteTimers.remove(job.id)
        }
        // The item's delete state is toggled back even when no timer was found.
        listAdapter.changeDeleteState(job)
    }
}
