package cyvizo.worker.ui.home.jobs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentBottomSheetJobDetailsBinding
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.jobs.reservation.ReserveJobFragment
import cyvizo.worker.utils.extensions.getArrayList
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.viewmodel.jobs.JobMapViewModel
import cyvizo.worker.viewmodel.jobs.MultiSelectionJobViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The job-card sheet: pages one JobInternalChildFragment per job of the list it was opened
 * with, starting at the job whose id it was given.
 */
class JobsListBottomFragment : BaseDialogFragment(R.layout.fragment_bottom_sheet_job_details) {

    private lateinit var binding: FragmentBottomSheetJobDetailsBinding
    private var adapter: JobChildAdapter? = null

    private val jobMapViewModel: JobMapViewModel by activityViewModel()
    private val multiSelectionViewModel: MultiSelectionJobViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetJobDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val jobs = args.getArrayList(JOBS, JobModel::class.java)
        val titleJobId = args.getString(TITLE_JOB_ID)
        val redirectedFromInterview = args.getBoolean(REDIRECTED_FROM_INTERVIEW, false)

        adapter = JobChildAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, jobs, redirectedFromInterview)
        binding.internalViewPager.adapter = adapter
        binding.circleIndicator.isVisible = jobs.size > 1
        binding.circleIndicator.attachToPager(binding.internalViewPager)

        // An id not in the list opens the first job.
        val startPosition = jobs.indexOfFirst { it.id == titleJobId }.coerceAtLeast(0)
        binding.internalViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                jobs.getOrNull(position)?.let { jobMapViewModel.markAsViewed(it.id, true) }
            }
        })
        binding.internalViewPager.setCurrentItem(startPosition, false)

        // The multi-date screen of a page reports the dates picked there (none when it is
        // closed): the picked dates go on to the reservation screen, pushed over it; closed, it
        // is popped.
        multiSelectionViewModel.getMultiSelectionEmitter().observe(viewLifecycleOwner) { outcome ->
            if (outcome !is Outcome.Success) return@observe
            val (job, dates) = outcome.data ?: return@observe
            multiSelectionViewModel.clearLiveData()
            if (!dates.isNullOrEmpty()) {
                navigator().pushFragment(ReserveJobFragment().apply {
                    arguments = ReserveJobFragment.toArgs(job, ArrayList(dates))
                })
            } else {
                navigator().popFragment()
            }
        }

        binding.imgCloseBottomSheetJob.setSingleClickListener { navigator().popFragment() }
        binding.llClose.setSingleClickListener { navigator().popFragment() }
    }

    override fun onDestroyView() {
        binding.internalViewPager.adapter = null
        adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val JOBS = "JOBS"
        private const val TITLE_JOB_ID = "TITLE_JOB_ID"
        private const val SOURCE = "SOURCE"
        private const val REDIRECTED_FROM_INTERVIEW = "REDIRECTED_FROM_INTERVIEW"
        private const val INTERVIEW_STATUS = "INTERVIEW_STATUS"

        /**
         * source is the place the sheet was opened from (a list source or a push / deep link
         * source); the interview status is kept only when the sheet comes from an interview.
         */
        fun getArguments(
            jobs: List<JobModel>,
            titleJobId: String,
            source: Enum<*>,
            redirectedFromInterview: Boolean = false,
            interviewStatus: Enum<*>? = null,
        ): Bundle = Bundle().apply {
            putParcelableArrayList(JOBS, ArrayList(jobs))
            putString(TITLE_JOB_ID, titleJobId)
            putSerializable(SOURCE, source)
            putBoolean(REDIRECTED_FROM_INTERVIEW, redirectedFromInterview)
            interviewStatus?.let { putSerializable(INTERVIEW_STATUS, it) }
        }

        fun onDialogDismissed(dialog: DialogInterface) {
            dialog.dismiss()
        }

        fun onDialogCancelled(dialog: DialogInterface) {
            dialog.cancel()
        }
    }
}
