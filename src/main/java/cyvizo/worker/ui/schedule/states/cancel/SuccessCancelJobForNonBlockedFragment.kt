/*
 * Shows a dialog after a job is cancelled, offering up to four similar jobs for the cancelled
 * job's id in a list whose distances are recalculated on each geolocation update. Tapping a job
 * opens it in a jobs list, and tapping the bookmark icon adds or removes it from favourites. The
 * set addToFavoriteJobs links these steps: a click puts a job id in it, and the success outcome
 * observed from BookmarksViewModel takes it out again. Every exit path pops three fragments.
 */
package cyvizo.worker.ui.schedule.states.cancel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import app.analytics.events.JobListSource
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.databinding.FragmentCancellationFlowSuccessForNonBlockersBinding
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobPaginationModel
import cyvizo.worker.ui.base.BaseGeolocationDialogFragment
import cyvizo.worker.ui.common.HorizontalItemOffsetDecoration
import cyvizo.worker.ui.common.VerticalItemOffsetDecoration
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.jobs.JobsListBottomFragment
import cyvizo.worker.ui.home.map.adapter.HomeJobsListAdapter
import cyvizo.worker.ui.home.map.adapter.IGeoLocationBridge
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.filter.BookmarksViewModel
import cyvizo.worker.viewmodel.jobs.JobMapViewModel
import cyvizo.worker.viewmodel.jobs.SameJobViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuccessCancelJobForNonBlockedFragment : BaseGeolocationDialogFragment(R.layout.fragment_cancellation_flow_success_for_non_blockers),
    IGeoLocationBridge {
    companion object {
        /**
         * Writes the id under the "id" key that fromArgsId reads back. A null id round-trips as
         * null, and then onViewCreated skips the similar-jobs request.
         */
        fun args(id: String?): Bundle {
            return Bundle().apply {
                putString("id", id)
            }
        }

        fun fromArgsId(args: Bundle): String? {
            return args.getString("id")
        }
    }

    private lateinit var binding: FragmentCancellationFlowSuccessForNonBlockersBinding
    private lateinit var adapter: HomeJobsListAdapter

    private val schedulePropositionsViewModel by viewModel<SameJobViewModel>()

    private val bookmarksViewModel by activityViewModel<BookmarksViewModel>()

    private val viewModel by activityViewModel<JobMapViewModel>()

    private val userDataHolder by inject<UserDataHolder>()

    private var lastLocation: AppLatLng? = null
    /**
     * Stays null until the first onGeoLocationChanged call. The fragment passes itself to the
     * adapter as its IGeoLocationBridge.
     */
    override val knownGeoLocation: AppLatLng? get() {
        return lastLocation
    }

    override fun onGeoLocationChanged(latLng: AppLatLng) {
        super.onGeoLocationChanged(latLng)
        lastLocation = latLng
        // Needs adapter to be assigned already in onViewCreated, because reading an unassigned
        // lateinit property throws.
        adapter.recalculateDistances()
    }

    private fun onCompleteClicked(view: View) {
        // Same three-fragment pop as the header back click and handleBackPress, so all exits leave
        // the same way.
        navigator().popFragments(3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCancellationFlowSuccessForNonBlockersBinding.bind(view)
        // The adapter gets the click handler plus the isAddingToFavorite predicate, so it can ask,
        // per job id, whether a bookmark request is still pending.
        adapter = HomeJobsListAdapter(::onFavoriteClicked, ::isAddingToFavorite).apply {
            onTouch = ::onMoreJobsClicked
        }
        adapter.bridge = this
        binding.rvMorePropositionsInCancel.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMorePropositionsInCancel.adapter = adapter
        binding.rvMorePropositionsInCancel.addItemDecoration(
            VerticalItemOffsetDecoration(8.dp, 18.dp)
        )
        binding.rvMorePropositionsInCancel.addItemDecoration(
            HorizontalItemOffsetDecoration(
                16.dp,
                16.dp,
                16.dp
            )
        )

        // Observers are tied to viewLifecycleOwner and registered before getSimilarJobs is called
        // below.
        bookmarksViewModel.addingToFavoriteJobEmitter.observe(viewLifecycleOwner, ::onAddToFavoriteOutcome)
        bookmarksViewModel.removeFromFavoriteJobEmitter.observe(viewLifecycleOwner, ::onRemoveFromFavoriteOutcome)
        schedulePropositionsViewModel.getSameJobsEmitter().observe(viewLifecycleOwner, ::onSimilarJobsOutcome)

        val arguments = requireArguments()
        val jobId = fromArgsId(arguments)
        if (jobId != null) {
            // Asks for 4 similar jobs. The result arrives through onSimilarJobsOutcome.
            schedulePropositionsViewModel.getSimilarJobs(jobId, 4)
        }

        binding.btnCancelJobComplete.setSingleClickListener(::onCompleteClicked)
        binding.cancelJobHeader.setBackClickListener {
            navigator().popFragments(3)
        }
    }

    /**
     * Holds the ids of jobs with a bookmark request in flight. An id is added in onFavoriteClicked
     * and removed only when a Success outcome arrives.
     */
    private val addToFavoriteJobs = hashSetOf<String>()

    private fun onFavoriteClicked(job: JobModel) {
        if (userDataHolder.hasProfile()) {
            // Ignores repeat clicks while a request is pending, so a double tap on one job sends a
            // single request.
            if (job.id in addToFavoriteJobs) return
            addToFavoriteJobs.add(job.id)
            // The job's current isBookmark flag decides the direction: true removes the bookmark,
            // false adds it.
            if (job.isBookmark) {
                bookmarksViewModel.removeJobFromFavorite(job, true)
            } else {
                bookmarksViewModel.addJobToFavorite(job, true)
            }
        } else {
            // Without a profile, nothing is added to the pending set and the user is sent to
            // login.
            val home = (requireActivity() as HomeActivity)
            home.redirectToLogin()
        }
    }

    override fun handleBackPress(): Boolean {
        navigator().popFragments(3)
        // Returning true reports the back press as handled after the pop.
        return true
    }

    private fun onMoreJobsClicked(job: JobModel) {
        val home = (requireActivity() as HomeActivity)
        // Any existing JobsListBottomFragment is removed first, so the newly pushed one, holding
        // just this job, its id and the RECOMMENDED source, does not sit on top of an older one.
        val fragment = home.findFragmentByClass(JobsListBottomFragment::class.java)
        if (fragment != null) {
            home.removeFragment(fragment)
        }
        navigator().pushFragment(
            JobsListBottomFragment().apply {
                arguments = JobsListBottomFragment.getArguments(arrayListOf(job), job.id, JobListSource.RECOMMENDED
                )
            }
        )
    }

    private fun onAddToFavoriteOutcome(outcome: Outcome<BookmarksViewModel.AddJobWrapper>) {
        when (outcome) {
            is Outcome.Success -> {
                // Success clears the pending id. If the wrapper carries data, both view models
                // mark the job as a favourite and bookmarks reload from page 0. If it carries
                // none, both job lists are invalidated instead. Loading and error outcomes do
                // nothing.
                addToFavoriteJobs.remove(outcome.data.id)
                Snackbar.make(binding.btnCancelJobComplete, "Добавлено в избранное", Snackbar.LENGTH_SHORT).show()
                val item = outcome.data.data
                if (item != null) {
                    viewModel.markAsFavorite(outcome.data.id, true)
                    schedulePropositionsViewModel.markAsFavorite(outcome.data.id, true)
                    bookmarksViewModel.getBookmarks(true, 0)
                } else {
                    viewModel.invalidateJobList()
                    schedulePropositionsViewModel.invalidateJobList()
                }
            }
            else -> Unit
        }
    }

    private fun onRemoveFromFavoriteOutcome(outcome: Outcome<BookmarksViewModel.RemoveJobWrapper>) {
        when (outcome) {
            is Outcome.Success -> {
                // Mirrors onAddToFavoriteOutcome with false and no snackbar: a removal updates
                // both view models' favourite flag and reloads bookmarks, or invalidates the lists
                // when the data is null.
                addToFavoriteJobs.remove(outcome.data.id)
                val item = outcome.data.data
                if (item != null) {
                    viewModel.markAsFavorite(outcome.data.id, false)
                    schedulePropositionsViewModel.markAsFavorite(outcome.data.id, false)
                    bookmarksViewModel.getBookmarks(true, 0)
                } else {
                    viewModel.invalidateJobList()
                    schedulePropositionsViewModel.invalidateJobList()
                }
            }
            else -> Unit
        }
    }

    private fun isAddingToFavorite(jobId: String): Boolean {
        // The adapter calls this to check whether a job's bookmark request is still pending.
        return jobId in addToFavoriteJobs
    }

    private fun onSimilarJobsOutcome(outcome: Outcome<JobPaginationModel>) {
        when (outcome) {
            is Outcome.Success -> {
                // The heading text and divider are only shown for a non-empty result, but the list
                // is submitted even when empty.
                if (outcome.data.data.isNotEmpty()) {
                    binding.txtMorePropositionsInCancel.show()
                    binding.divider.show()
                }
                adapter.submitList(outcome.data.data)
            }
            else -> Unit
        }
    }
}
