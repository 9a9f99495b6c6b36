/*
 * Shows a pull-to-refresh list of interviews and, when one is tapped, loads that interview's job
 * and opens it in a job bottom sheet. Interview loads go through the activity-scoped
 * InterviewViewModel, whose emitter feeds renderInterviewsOutcome. Job lookups go through the
 * fragment-scoped JobMapViewModel and arrive in renderJobQueryOutcome. Each kind of request keeps
 * its own coroutine Job handle, so a refresh or tap while one is still running does not start a
 * second. The shared loading animation is shown when a request starts and hidden by whichever
 * render method receives the result.
 */
package cyvizo.worker.ui.interview.main

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.JobListSource
import kotlinx.coroutines.Job
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentInterviewListBinding
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.profile.InterviewModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.jobs.JobsListBottomFragment
import cyvizo.worker.ui.interview.adapter.InterviewListAdapter
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.interview.InterviewViewModel
import cyvizo.worker.viewmodel.jobs.JobMapViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InterviewListFragment : BaseFragment(R.layout.fragment_interview_list) {

    override fun isBottomBarShowed(): Boolean =
        false

    /**
     * Scoped to the activity, so the interview list state can outlive this fragment's view and be
     * shared with other screens using the same activity.
     */
    private val viewModel: InterviewViewModel by activityViewModel()
    private val jobMapViewModel: JobMapViewModel by viewModel()

    /**
     * Handles to the running interview load and job lookup. Both are null until the first request,
     * and they are checked before a new request is started.
     */
    private var currentJob: Job? = null
    private var currentQueryJob: Job? = null

    private lateinit var binding: FragmentInterviewListBinding

    private lateinit var interviewAdapter: InterviewListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentInterviewListBinding.bind(view)
        interviewAdapter = InterviewListAdapter(::redirectToInterviewJob)
        binding.rvInterviewList.apply {
            adapter = interviewAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        binding.interviewListToolbar.setBackClickListener(::navigateBack)
        // Both observers are bound to viewLifecycleOwner, so their callbacks follow the view's
        // lifecycle rather than the fragment's.
        viewModel.interviewListEmitter.observe(
            viewLifecycleOwner,
            ::renderInterviewsOutcome,
        )
        binding.swipeRefreshInterviewList.setOnRefreshListener(::reloadInterviews)

        jobMapViewModel.interviewQueryEmitter.observe(
            viewLifecycleOwner,
            ::renderJobQueryOutcome,
        )
        queryInterviews()
    }

    private fun redirectToInterviewJob(interviewModel: InterviewModel) {
        queryJobAndRedirect(interviewModel)
    }

    private fun navigateBack(view: View) {
        navigator().popFragment()
    }

    /**
     * Retry callback for the no-internet dialog, which dismisses the dialog before loading again.
     */
    private fun reloadInterviews(dialog: Dialog) {
        dialog.dismiss()
        reloadInterviews()
    }

    private fun reloadInterviews() {
        queryInterviews()
    }

    private fun renderInterviewsOutcome(outcome: Outcome<List<InterviewModel>>) {
        // The spinner and animation are stopped whatever the outcome is.
        binding.swipeRefreshInterviewList.isRefreshing = false
        binding.interviewLoadingAnimationView.hide()
        when (outcome) {
            is Outcome.Success -> {
                // The placeholder appears only when the new data and the list already shown are
                // both empty. For example, if 3 items are shown and a refresh returns none, the
                // list is cleared but the placeholder stays hidden.
                if (outcome.data.isEmpty() && interviewAdapter.currentList.isEmpty()) {
                    binding.llInterviewChats.show()
                } else {
                    binding.llInterviewChats.hide()
                }
                interviewAdapter.submitList(outcome.data)
            }

            else -> {
                val failure = outcome as Outcome.Failure<List<InterviewModel>>
                when (failure.e.shouldShowNoInternetConnection()) {
                    true -> CustomDialogCreator.makeNoInternetConnection(
                        requireContext(),
                        ::reloadInterviews,
                    )

                    else -> failure.e.makeSnackbarToUser(binding.rvInterviewList)
                }
            }
        }
    }

    /**
     * The data pairs the tapped interview with its job. The job becomes a one-item sheet list, and
     * the interview's status is passed along with it.
     */
    private fun renderJobQueryOutcome(outcome: Outcome<Pair<InterviewModel, JobModel>>) {
        binding.interviewLoadingAnimationView.hide()
        when (outcome) {
            is Outcome.Success -> {
                val selectedJob = outcome.data.second

                JobsListBottomFragment().apply {
                    arguments = JobsListBottomFragment.getArguments(
                        listOf(selectedJob),
                        selectedJob.id,
                        JobListSource.INTERVIEW,
                        true,
                        outcome.data.first.status,
                    )
                }.also {
                    navigator().pushFragment(it)
                }
            }

            is Outcome.Failure -> when (outcome.e.shouldShowNoInternetConnection()) {
                // On retry, the job is queried again only if the error carries the interview (see
                // dismissAndRedirectToJob).
                true -> showNoInternetConnectionDialog { dialog ->
                    dismissAndRedirectToJob(outcome.e, dialog)
                }

                else -> outcome.e.makeSnackbarToUser(binding.divider)
            }

            is Outcome.Progress -> {}
        }
    }

    private fun dismissAndRedirectToJob(e: Throwable, dialog: DialogInterface) {
        dialog.dismiss()
        // Only this exception type holds the InterviewModel needed to retry. For any other error,
        // the dialog is simply closed.
        if (e is JobMapViewModel.InterviewQueryException) {
            queryJobAndRedirect(interviewModel = e.interviewModel)
        }
    }

    private fun queryInterviews() {
        // A null handle (no load yet) or an inactive one falls to the else branch. A running load
        // only stops the pull-to-refresh spinner, so no duplicate request is made.
        when (currentJob?.isActive) {
            true -> {
                binding.swipeRefreshInterviewList.isRefreshing = false
            }

            else -> {
                binding.interviewLoadingAnimationView.show()
                currentJob = viewModel.getInterviews()
            }
        }
    }

    private fun queryJobAndRedirect(
        interviewModel: InterviewModel,
    ) {
        // A second tap while a job lookup is still running is ignored.
        when (currentQueryJob?.isActive) {
            true -> return
            else -> {
                binding.interviewLoadingAnimationView.show()
                currentQueryJob = jobMapViewModel.getJobByIdForInterview(interviewModel)
            }
        }
    }
}
