/*
 * Shows a bottom sheet about one deduction that the caller hands over in the arguments bundle.
 * toArgs stores a DeductionModel under a fixed key, and onViewCreated reads it back to fill in the
 * target and paid amounts, the title, a forecast description and the creation date. When the paid
 * amount equals the target, the labels turn green and part of the description is set in a heavier
 * font; otherwise the labels are gray and a different string template is used. The rules button
 * closes the sheet and then asks the activity-scoped ProfileTransactionsViewModel to show the
 * deduction rules.
 */
package cyvizo.worker.ui.profile.deduction.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import java.util.TimeZone
import cyvizo.worker.R
import cyvizo.worker.databinding.BottomSheetDeductionBinding
import cyvizo.worker.domain.models.common.DeductionModel
import cyvizo.worker.ui.view.CustomTypefaceSpan
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.replacePercent
import cyvizo.worker.utils.extensions.toAmountString
import cyvizo.worker.viewmodel.profile.ProfileTransactionsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DeductionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetDeductionBinding

    /**
     * Scoped to the host activity, so the rules request still reaches a live ViewModel after this
     * sheet is dismissed.
     */
    private val profileViewModel: ProfileTransactionsViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DarkBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_deduction, container, false)

        this.binding = BottomSheetDeductionBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the sheet was created without a bundle, so callers must pass
        // the result of toArgs.
        val deductionModel = deductionModel(requireArguments())

        binding.btnRules.setOnClickListener { onRulesButtonClick() }
        binding.btnClose.setOnClickListener { onCloseButtonClick() }

        // If the model is missing from the arguments, no text or colors are set, but both buttons
        // still work.
        deductionModel?.let { deductionModel ->
            binding.txtAllAmountValue.text = getString(R.string.x_of_rubble_percent)
                .replacePercent(deductionModel.target.toAmountString())
            binding.txtLabel.text = deductionModel.title
            binding.txtWasPayedValue.text = getString(R.string.x_of_rubble_percent)
                .replacePercent(deductionModel.current.toAmountString())

            // This is plain equality, so the sheet counts as complete only when the paid amount
            // exactly matches the target, not when it exceeds it.
            if (deductionModel.current == deductionModel.target) {
                binding.txtDeductionDescription.setTextColor(
                    requireContext().getContextCompatColor(
                        R.color.green_700
                    )
                )
                binding.txtDeductionDate.setTextColor(
                    requireContext().getContextCompatColor(
                        R.color.green_700
                    )
                )
                binding.txtDeductionDateValue.setTextColor(
                    requireContext().getContextCompatColor(
                        R.color.green_700
                    )
                )
                val text =
                    getString(R.string.forecast_x_y_times).replacePercent(deductionModel.amount.toAmountString(), deductionModel.skipJobs.toString())
                // Adding 2 skips the two characters of the start marker. For example, if the
                // marker sits at index 10, the bold span starts at 12.
                val startIndex = text.indexOf(START_SPANNABLE_DESCRIPTION_TEXT) + 2
                // The span end is exclusive, so subtracting 1 leaves out the character just before
                // the end marker. For example, if the end marker is at 25, the span covers 12 to
                // 24.
                val endIndex = text.indexOf(END_SPANNABLE_DESCRIPTION_TEXT) - 1
                val spannableString = SpannableString(text)
                // The span is applied only when both computed indices are positive; otherwise the
                // text keeps its regular font.
                if (startIndex > 0 && endIndex > 0) {
                    val typeface = ResourcesCompat.getFont(requireContext(), R.font.lato_black)!!
                    spannableString.setSpan(
                        CustomTypefaceSpan("", typeface),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                binding.txtDeductionDescription.text = spannableString
            } else {
                binding.txtDeductionDescription.setTextColor(
                    requireContext().getContextCompatColor(
                        R.color.gray
                    )
                )
                binding.txtDeductionDate.setTextColor(
                    requireContext().getContextCompatColor(
                        R.color.gray
                    )
                )
                binding.txtDeductionDateValue.setTextColor(
                    requireContext().getContextCompatColor(
                        R.color.gray
                    )
                )
                binding.txtDeductionDescription.text =
                    getString(R.string.forecast_x_y_times_with_next_with_comma)
                        .replacePercent(deductionModel.amount.toAmountString(), deductionModel.skipJobs.toString())
            }
            // The date is always formatted in this fixed zone, so every device shows the same
            // calendar day whatever its own time zone.
            val moscowTimeZone = TimeZone.getTimeZone("Europe/Moscow")
            binding.txtDeductionDateValue.text = TimeZonedDateFormat(
                SIMPLE_DATE_FORMAT,
                moscowTimeZone
            ).format(deductionModel.createdDate)
        }
    }

    private fun onRulesButtonClick() {
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would throw after
        // the host has saved its state.
        dismissAllowingStateLoss()
        profileViewModel.showDeductionRules()
    }

    private fun onCloseButtonClick() {
        dismissAllowingStateLoss()
    }

    companion object {
        private const val SIMPLE_DATE_FORMAT = "dd.MM.yyyy"
        private const val START_SPANNABLE_DESCRIPTION_TEXT = "по"
        private const val END_SPANNABLE_DESCRIPTION_TEXT = "от"
        private const val DEDUCTION_MODEL_ARG = "DEDUCTION_MODEL_ARG"

        /**
         * Reads back the model that toArgs stored. It returns null if the key is absent.
         */
        fun deductionModel(args: Bundle): DeductionModel? {
            return args.getParcelableModel(DEDUCTION_MODEL_ARG, DeductionModel::class.java)
        }

        fun toArgs(model: DeductionModel) = Bundle().apply {
            putParcelable(DEDUCTION_MODEL_ARG, model)
        }
    }
}
