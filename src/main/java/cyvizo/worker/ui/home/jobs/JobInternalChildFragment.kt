package cyvizo.worker.ui.home.jobs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentBottomSheetJobDetailsChildBinding
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.jobs.models.JobInternalChildAction
import cyvizo.worker.ui.home.jobs.models.JobInternalChildSideEffect
import cyvizo.worker.ui.home.jobs.models.JobInternalChildState
import cyvizo.worker.ui.home.jobs.multiselection.screen.MultiSelectionJobDetailFragment
import cyvizo.worker.ui.home.jobs.reservation.ReserveJobFragment
import cyvizo.worker.ui.home.jobs.reservation.ReserveRegularJobFragment
import cyvizo.worker.ui.view.home.ViewSingleDateInJob
import cyvizo.worker.ui.view.home.ViewSingleDocumentInJob
import cyvizo.worker.utils.DocumentUtils
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.viewmodel.filter.BookmarksViewModel
import cyvizo.worker.viewmodel.jobs.SameJobViewModel
import kotlin.jvm.internal.Ref
import net.cachapa.expandablelayout.ExpandableLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * One job's page in the job-card sheet: its texts, payment block, bookmark, share, call, book or
 * apply buttons and the similar jobs.
 */
class JobInternalChildFragment : BaseFragment(R.layout.fragment_bottom_sheet_job_details_child) {

    private lateinit var binding: FragmentBottomSheetJobDetailsChildBinding
    private lateinit var job: JobModel
    private val pickedDates = ArrayList<JobDateTimeModel>()

    private val viewModel: JobInternalChildViewModel by viewModel()
    private val sameJobViewModel: SameJobViewModel by viewModel()
    private val bookmarksViewModel: BookmarksViewModel by activityViewModel()
    private val documentUtils: DocumentUtils by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetJobDetailsChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        job = requireArguments().getParcelableModel(JOB_MODEL, JobModel::class.java)
            ?: throw Exception("JobInternalChildFragment job model is null")
        val redirectedFromInterview = requireArguments().getBoolean(REDIRECTED_FROM_INTERVIEW, false)

        binding.txtJobTitleInBottomSheet.text = job.customName ?: job.spec
        binding.txtJobDescriptionInBottomSheet.text = job.description.orEmpty()
        binding.txtClientNameInBottomSheet.text = job.workplace.title
        binding.txtClientAddressBottom.text = job.workplace.address.fullAddress()
        binding.imgJobFavoriteInList.isSelected = job.isBookmark

        // A regular job is applied for through an interview; a one-off job is booked.
        val isInterviewJob = job.hasInterview || job.jobType != JobModel.JobType.PART_TIMER
        binding.btnPickJob.isVisible = !isInterviewJob && !redirectedFromInterview
        binding.btnSendInterview.isVisible = isInterviewJob && !redirectedFromInterview
        binding.btnCallEmployee.isVisible = !job.phone.isNullOrEmpty()
        // A job has no coordinator to call (a booked shift's card has one); the medical-record
        // link is for jobs that need the medical record. The documents the job needs, with the
        // user's state of each, as the shift card shows them.
        binding.btnCallToCoordinator.isVisible = false
        binding.txtLmkLink.isVisible = DocumentGroupType.MEDICAL in job.documents
        job.documents.forEach { doc ->
            binding.flexBoxDocuments.addView(ViewSingleDocumentInJob(requireContext()).apply {
                withData(doc, doc.toUIName(), documentUtils.getGroupTypeState(doc))
                setNotClickable()
            })
        }

        binding.btnPickJob.setSingleClickListener {
            if (job.dateTimes.size > 1) openMultiDates()
            else navigator().pushFragment(ReserveJobFragment().apply {
                arguments = ReserveJobFragment.toArgs(job, ArrayList(pickedDates))
            })
        }
        binding.btnSendInterview.setSingleClickListener {
            navigator().pushFragment(ReserveRegularJobFragment().apply {
                arguments = ReserveRegularJobFragment.toArgs(job)
            })
        }
        setupDates(isInterviewJob)
        binding.btnCallEmployee.setSingleClickListener { callPhone(this, job.phone.orEmpty(), it) }
        binding.btnShareJob.setSingleClickListener { shareJob() }
        binding.clFavorite.setSingleClickListener { toggleBookmark() }

        setupExpandable(binding.expandableDocuments, binding.llDocumentShowBottomSheet, 0)
        setupExpandable(binding.expandableDetails, binding.llDetailsInBottomSheet, 1)
        setupExpandable(binding.expandablePayments, binding.llPaymentsShowBottomSheet, 2)

        binding.viewPaymentType.setupSideEffects(
            legalTypeClick = { viewModel.uiAction(JobInternalChildAction.LegalTypeInstructionPressed) },
            howToGetMoneyClick = { viewModel.uiAction(JobInternalChildAction.HowToGetMoneyPressed) },
            jobDetailsPromoClick = { viewModel.uiAction(JobInternalChildAction.JobDetailsPromoPressed) },
        )
        viewModel.observe(
            viewLifecycleOwner,
            state = JobInternalChildStateReference(this),
            sideEffect = JobInternalChildSideEffectReference(this),
        )
        viewModel.uiAction(JobInternalChildAction.SelectDate(job, null))

        val sameJobsAdapter = SameJobsAdapter(requireActivity()) { openSameJob(it) }
        binding.rvJobsListSameJobs.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvJobsListSameJobs.adapter = sameJobsAdapter
        binding.llSameJobsContainer.isVisible = false
        sameJobViewModel.getSameJobsEmitter().observe(viewLifecycleOwner) { outcome ->
            if (outcome is Outcome.Success) {
                sameJobsAdapter.submitList(outcome.data.data)
                binding.llSameJobsContainer.isVisible = outcome.data.data.isNotEmpty()
            }
        }
        sameJobViewModel.getSimilarJobs(job.id, SAME_JOBS_MAX)
    }

    /**
     * One chip per date of a one-off job; a tap picks that date (one at a time) and the book
     * button is enabled once a date is picked. A job with several dates is booked through the
     * multi-date screen, pushed over the job sheet, so the success screen's pop count fits.
     */
    private fun setupDates(isInterviewJob: Boolean) {
        binding.datesContainer.removeAllViews()
        binding.datesContainer.isVisible = !isInterviewJob
        binding.llShowMoreDates.isVisible = !isInterviewJob && job.dateTimes.size > 1
        binding.btnPickJob.isEnabled = false
        if (isInterviewJob) return
        job.dateTimes.forEach { date ->
            binding.datesContainer.addView(
                ViewSingleDateInJob(requireContext()).withText(date).apply {
                    setClickListener(date, ::pickDate)
                }
            )
        }
        binding.llShowMoreDates.setSingleClickListener { openMultiDates() }
    }

    private fun openMultiDates() {
        navigator().pushFragment(MultiSelectionJobDetailFragment().apply {
            arguments = MultiSelectionJobDetailFragment.toArgs(job, pickedDates.firstOrNull() ?: job.dateTimes.first())
        })
    }

    private fun pickDate(date: JobDateTimeModel, view: ViewSingleDateInJob) {
        for (i in 0 until binding.datesContainer.childCount) {
            (binding.datesContainer.getChildAt(i) as? ViewSingleDateInJob)?.takeIf { it.isActive }?.deactivate(false)
        }
        view.activate(true)
        pickedDates.clear()
        pickedDates.add(date)
        binding.btnPickJob.isEnabled = true
        viewModel.uiAction(JobInternalChildAction.SelectDate(job, date))
    }

    private fun setupExpandable(layout: ExpandableLayout, header: View, mode: Int) {
        layout.setOnExpansionUpdateListener(JobInternalChildSliderListener(Ref.IntRef(), this, mode))
        header.setSingleClickListener { layout.toggle() }
    }

    private fun toggleBookmark() {
        if (job.isBookmark) {
            bookmarksViewModel.removeJobFromFavorite(job, false)
        } else {
            bookmarksViewModel.addJobToFavorite(job, false)
        }
        job.isBookmark = !job.isBookmark
        binding.imgJobFavoriteInList.isSelected = job.isBookmark
    }

    private fun shareJob() {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, UrlProvider.getJobLink(job.id))
        }
        startActivity(Intent.createChooser(intent, null))
    }

    private fun openSameJob(model: JobModel) {
        (requireActivity() as HomeActivity).run {
            findFragmentByClass(JobsListBottomFragment::class.java)?.let { removeFragment(it) }
        }
        navigator().pushFragment(JobsListBottomFragment().apply {
            arguments = JobsListBottomFragment.getArguments(
                arrayListOf(model), model.id, app.analytics.events.JobListSource.RECOMMENDED
            )
        })
    }

    fun handleState(state: JobInternalChildState) {
        state.paymentContent?.let { binding.viewPaymentType.setupContent(it) }
    }

    fun handleSideEffect(effect: JobInternalChildSideEffect) {
        when (effect) {
            is JobInternalChildSideEffect.Navigation -> navigator().pushFragment(effect.destination)
        }
    }

    fun onDocumentsExpansionUpdate(counter: Ref.IntRef, percent: Float, left: Int) {
        rotateIndicator(binding.imgShowHideDocumentIndicator, counter, percent, left)
    }

    fun onDetailsExpansionUpdate(counter: Ref.IntRef, percent: Float, left: Int) {
        rotateIndicator(binding.imgShowHideDetailsInBottomIndicator, counter, percent, left)
    }

    fun onPaymentsExpansionUpdate(counter: Ref.IntRef, percent: Float, left: Int) {
        rotateIndicator(binding.imgShowHidePaymentIndicator, counter, percent, left)
    }

    /** The arrow turns with the expansion; counter keeps the last expansion state seen. */
    private fun rotateIndicator(indicator: View, counter: Ref.IntRef, percent: Float, state: Int) {
        counter.element = state
        indicator.rotation = percent * 180f
    }

    companion object {
        private const val JOB_MODEL = "JOB_MODEL"
        private const val REDIRECTED_FROM_INTERVIEW = "REDIRECTED_FROM_INTERVIEW"
        private const val SAME_JOBS_MAX = 4

        fun getArgs(job: JobModel, redirectedFromInterview: Boolean): Bundle = Bundle().apply {
            putParcelable(JOB_MODEL, job)
            putBoolean(REDIRECTED_FROM_INTERVIEW, redirectedFromInterview)
        }

        fun callPhone(fragment: JobInternalChildFragment, phone: String, view: View) {
            fragment.call(phone)
        }
    }
}
