/*
 * Shows a bottom sheet listing the date-times from the error list of a multi-selection, each as a
 * red cell about half the screen wide. The lists travel as a parcelable in the arguments bundle
 * built by toArgs and are read back in onCreateView, before onViewCreated fills the grid. Both
 * buttons call the activity-scoped ReserveViewModel and then dismiss the sheet.
 */
package cyvizo.worker.ui.home.jobs.multiselection.error

import cyvizo.worker.ui.base.BaseBottomSheetFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import cyvizo.worker.R
import cyvizo.worker.databinding.BottomSheetWithoutDatesMultiSelectBinding
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.MultiSelectionListsModel
import cyvizo.worker.ui.view.home.ViewSingleDateInJob
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.getWidthAndHeightOfScreen
import cyvizo.worker.viewmodel.jobs.ReserveViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Number of columns: it divides the screen width and multiplies the per-item padding.
 */
private const val SPAN_COUNT = 2
private const val MULTI_SELECTION_LISTS = "MULTI_SELECTION_LISTS"

class MultiSelectionErrorDetailFragment : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView from the arguments, so it is read before onViewCreated uses it.
     */
    private var model: MultiSelectionListsModel? = null
    private var sizeOfSingleObject: Int = 0
    /**
     * Scoped to the activity, so this sheet shares one ReserveViewModel instance with the activity
     * and its other fragments.
     */
    private val reserveViewModel by activityViewModel<ReserveViewModel>()
    private lateinit var binding: BottomSheetWithoutDatesMultiSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        model = jobFromArguments(requireArguments())
        return inflater.inflate(
            R.layout.bottom_sheet_without_dates_multi_select,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BottomSheetWithoutDatesMultiSelectBinding.bind(view)
        // Width of one column in the grid, minus the outer and item paddings
        sizeOfSingleObject = (((requireActivity().getWidthAndHeightOfScreen().first.toInt() / SPAN_COUNT)) - resources.getDimensionPixelSize(
            R.dimen.giant_padding) - resources.getDimensionPixelSize(R.dimen.verySmall_padding) * SPAN_COUNT)

        createJobsList(model?.errorList)

        binding.btnSelectWithout.run {
            setOnClickListener(::handleSelectWithoutClick)
            // Hidden when the success list is null or empty, so this button only appears when
            // there is something to take.
            isVisible = !model?.successList.isNullOrEmpty()
        }
        binding.btnSelectAnother.setOnClickListener(::handleSelectAnotherClick)
    }

    /**
     * Each cell is sizeOfSingleObject wide: on a 1080 px screen with 32 px giant_padding and 4 px
     * verySmall_padding that is 540 - 32 - 8 = 500 px. A null list adds no cells.
     */
    private fun createJobsList(list: List<JobDateTimeModel>?) {
        list?.forEach { item ->
            binding.flexBox.addView(
                ViewSingleDateInJob(requireContext(), colorForAllElements = R.color.red).withText(item),
                sizeOfSingleObject,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun handleSelectAnotherClick(view: View) {
        reserveViewModel.selectNewDateTimes()
        // Unlike dismiss(), this does not throw if the fragment's state has already been saved.
        dismissAllowingStateLoss()
    }

    private fun handleSelectWithoutClick(view: View) {
        reserveViewModel.tryTakeAvailableJobs(model?.successList)
        dismissAllowingStateLoss()
    }

    companion object {

        /**
         * Pairs with jobFromArguments through the same key; pass the result as the fragment's
         * arguments.
         */
        fun toArgs(model: MultiSelectionListsModel) = Bundle().apply {
            putParcelable(MULTI_SELECTION_LISTS, model)
        }

        fun jobFromArguments(args: Bundle) =
            args.getParcelableModel(MULTI_SELECTION_LISTS, MultiSelectionListsModel::class.java)
    }
}
