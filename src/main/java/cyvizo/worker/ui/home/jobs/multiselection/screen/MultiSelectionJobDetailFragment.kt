/*
 * Shows one job's date slots in a bottom sheet, lets the user pick several of them, and reports
 * the pick back through the activity-scoped MultiSelectionJobViewModel. The job and a pre-picked
 * slot arrive in the arguments: onCreateView reads the job, and onViewCreated marks the picked
 * slot, builds the adapter and starts the observers. When the adapter's selection changes, it
 * calls back into the fragment, which recomputes the button label and the salary total. After a
 * successful reservation the job is fetched again by id, and the fresh data replaces the model
 * with every slot unselected.
 */
package cyvizo.worker.ui.home.jobs.multiselection.screen

import cyvizo.worker.ui.base.BaseBottomSheetFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.databinding.BottomSheetMultiSelectionJobBinding
import cyvizo.worker.domain.models.job.DateTimeSelectionState
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.ui.common.VerticalItemOffsetDecoration
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.utils.PluralsRules
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.replacePercent
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.toAmountString
import cyvizo.worker.utils.salary.JobSalaryHelper
import cyvizo.worker.utils.salary.SalaryType
import cyvizo.worker.viewmodel.filter.BookmarksViewModel
import cyvizo.worker.viewmodel.jobs.MultiSelectionJobViewModel
import cyvizo.worker.viewmodel.jobs.ReserveViewModel

class MultiSelectionJobDetailFragment : BaseBottomSheetFragment() {

    companion object {
        private const val MULTI_SELECT_JOB_MODEL_KEY = "MULTI_SELECT_JOB_MODEL_KEY"
        private const val PIKED_DATE_KEY = "PIKED_DATE_KEY"

        fun jobFromArguments(args: Bundle): JobModel? {
            return args.getParcelableModel(MULTI_SELECT_JOB_MODEL_KEY, JobModel::class.java)
        }

        fun pickedDateFromArguments(args: Bundle): JobDateTimeModel? {
            return args.getParcelableModel(PIKED_DATE_KEY, JobDateTimeModel::class.java)
        }

        /**
         * Writes under the same two keys that jobFromArguments and pickedDateFromArguments read,
         * so all three must change together.
         */
        fun toArgs(model: JobModel, pickedDate: JobDateTimeModel) = Bundle().apply {
            putParcelable(MULTI_SELECT_JOB_MODEL_KEY, model)
            putParcelable(PIKED_DATE_KEY, pickedDate)
        }
    }

    private lateinit var adapter: MultiSelectionJobsAdapter
    private lateinit var binding: BottomSheetMultiSelectionJobBinding
    private lateinit var model: JobModel
    private val viewModel by activityViewModel<MultiSelectionJobViewModel>()
    private val reserveViewModel by activityViewModel<ReserveViewModel>()
    private val bookmarksViewModel by activityViewModel<BookmarksViewModel>()
    private val userDataHolder by inject<UserDataHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeWithoutBackground)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The model is read here, before onViewCreated runs, because onViewCreated uses it at
        // once; a missing job argument throws instead of showing an empty sheet.
        model = jobFromArguments(requireArguments())
            ?: throw Exception("MultiSelectionJobDetailFragment selection model is null")
        return inflater.inflate(R.layout.bottom_sheet_multi_selection_job, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BottomSheetMultiSelectionJobBinding.bind(view)
        val pickedDate = pickedDateFromArguments(requireArguments())
        // Only the date picked before opening the sheet starts out selected
        model.dateTimes.forEach {
            // Matching relies on JobDateTimeModel equality; when no picked date was passed,
            // nothing equals null and every slot starts unselected.
            it.selectionState = if (it == pickedDate) DateTimeSelectionState.Selected
            else DateTimeSelectionState.NotSelected
        }

        binding.imgCloseFullScreen.setSingleClickListener { onCloseFullScreenClicked(it) }
        binding.btnConfirmReserve.setOnClickListener { onConfirmReserveClicked(it) }
        binding.imgDeleteSelection.setOnClickListener { onDeleteSelectionClicked(it) }
        binding.btnSubscribe.setOnClickListener { onSubscribeClicked(it) }

        // The adapter shares this model's slot list and calls onAdapterSelectionChanged whenever a
        // slot is toggled.
        adapter = MultiSelectionJobsAdapter(model, this::onAdapterSelectionChanged)
        binding.jobsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MultiSelectionJobDetailFragment.adapter
            addItemDecoration(
                VerticalItemOffsetDecoration(
                    12.dp,
                    bottomOffsetForLastItem = 24.dp
                )
            )
        }

        // Must run after the adapter and binding are set, since changeList submits to the adapter
        // and changeButtonValue reads its selection.
        changeList(model.dateTimes)
        adapter.notifyDataSetChanged()

        reserveViewModel.multiSelectionErrorEmitter
            .observe(viewLifecycleOwner, this::onReserveOutcomeReceived)

        // Job reloads started by onReserveOutcomeReceived arrive here; this observer is bound to
        // the fragment's own lifecycle, not the view's.
        viewModel.getJobByIdEmitter().observe(this, this::onJobOutcomeChanged)
    }

    private fun onCloseFullScreenClicked(view: View) {
        // Closing reports the job with null in place of a slot list.
        viewModel.selectedJobsUpdate(model, null)
    }

    private fun onConfirmReserveClicked(view: View) {
        // Confirming reports the job together with the slots currently selected in the adapter.
        viewModel.selectedJobsUpdate(model, adapter.getSelectedDateTimeList())
    }

    private fun onDeleteSelectionClicked(view: View) {
        // Clears every slot, redraws the list, then recomputes the button so it returns to its
        // disabled state.
        adapter.setNonSelectionState()
        adapter.notifyDataSetChanged()
        changeButtonValue()
    }

    private fun onSubscribeClicked(view: View) {
        // The bookmark is added only for users with a profile, but the sheet reports null and
        // closes in either case.
        if (userDataHolder.hasProfile()) bookmarksViewModel.addJobToFavorite(model, true)
        viewModel.selectedJobsUpdate(model, null)
    }

    private fun onAdapterSelectionChanged() {
        changeButtonValue()
        adapter.notifyDataSetChanged()
    }

    private fun onReserveOutcomeReceived(outcome: Outcome<*>) {
        // Only a successful reservation triggers a reload; errors and progress are ignored here.
        if (outcome is Outcome.Success) viewModel.getJobById(model.id, false)
    }

    private fun onJobOutcomeChanged(outcome: Outcome<*>?) {
        when (outcome) {
            is Outcome.Progress -> binding.animationView.isVisible = outcome.loading
            is Outcome.Success -> {
                binding.animationView.isVisible = false
                // The fetched job replaces the model, and the selection is cleared so no slot from
                // the old data stays picked.
                model = outcome.data as JobModel
                changeList(model.dateTimes)
                adapter.setNonSelectionState()
                changeButtonValue()
                adapter.notifyDataSetChanged()
            }
            else -> Unit
        }
    }

    /**
     * Builds one salary result per selected slot and sums them, e.g. slots worth 500 and 700 give
     * 1200; if any slot's result is UP_TO, the UP_TO prefix goes in front of the whole sum.
     */
    private fun changeButtonValue() {
        val selectedDateTimeList = adapter.getSelectedDateTimeList()
        val results = selectedDateTimeList.map { dateTimeModel ->
            JobSalaryHelper(JobSalaryHelper.JobSalaryMode.MaxSelectedDay(model, dateTimeModel!!))
                .calcJobValue()
        }
        val allAmount = results.sumOf { it.salaryValue }
        val isSalaryText = results.any { it.salaryType == SalaryType.UP_TO }
            .let { if (it) SalaryType.UP_TO.prefix else "" }
        with(binding) {
            // With no slot selected the button is disabled, shows the grey payment label and the
            // total is hidden.
            val isEnabled = selectedDateTimeList.isNotEmpty()
            btnConfirmReserve.isEnabled = isEnabled

            with(txtButtonName) {
                if (isEnabled) {
                    setTextAppearance(R.style.txt_SemiSmall)
                    text = getString(R.string.common_reserve)
                    setTextColor(txtButtonName.context.getContextCompatColor(R.color.white100))
                } else {
                    setTextAppearance(R.style.txt_LightSmall)
                    text = getString(R.string.payment)
                    setTextColor(txtButtonName.context.getContextCompatColor(R.color.black40))
                }
            }
            if (isEnabled) {
                // The plural word is chosen from the number of selected slots, so 1 and 5 can get
                // different forms.
                val numberOfRequest = getString(
                    PluralsRules.numberOfReservationJobs(selectedDateTimeList.size)
                )
                // The first placeholder gets the count with its plural word, the second the
                // optional prefix plus the formatted total.
                txtAllAmount.text = getString(R.string.job_bottom_sheet_reserve_amount)
                    .replacePercent(
                        firstValue = "${selectedDateTimeList.size} $numberOfRequest",
                        secondValue = isSalaryText + allAmount.toAmountString()
                    )
                txtAllAmount.show()
            } else txtAllAmount.hide()
        }
    }

    private fun changeList(list: List<JobDateTimeModel>?) {
        // A null or empty list shows the empty layout and hides both the list and the confirm
        // button; the list is still submitted, so the adapter is cleared as well.
        changeEmptyLayoutVisibility(list.isNullOrEmpty())
        adapter.submitList(list)
        changeButtonValue()
    }

    private fun changeEmptyLayoutVisibility(isVisible: Boolean) {
        with(binding) {
            llEmptyList.isVisible = isVisible
            btnConfirmReserve.isVisible = !isVisible
            jobsRecyclerView.isVisible = !isVisible
        }
    }
}
