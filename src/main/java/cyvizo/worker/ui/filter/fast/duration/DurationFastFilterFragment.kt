/*
 * Shows job durations as tappable tags in a bottom sheet, and routes every tap on close, apply,
 * reset or a tag to the view model as an action. The view model replies with states and side
 * effects. Each state redraws all tags. A side effect either dismisses the sheet, shows an error
 * snackbar anchored to the apply button, or posts a bundle to the parent fragment manager before
 * dismissing.
 */
package cyvizo.worker.ui.filter.fast.duration

import cyvizo.worker.ui.base.BaseBottomSheetFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyvizo.worker.R
import cyvizo.worker.databinding.DialogFastFilterDurationBinding
import cyvizo.worker.ui.filter.fast.duration.model.DurationFastFilterAction
import cyvizo.worker.ui.filter.fast.duration.model.DurationFastFilterSideEffect
import cyvizo.worker.ui.filter.fast.duration.model.DurationFastFilterState
import cyvizo.worker.ui.view.filter.ViewTagInFilter
import cyvizo.worker.utils.extensions.jobDurationListToString
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class DurationFastFilterFragment : BaseBottomSheetFragment(R.layout.dialog_fast_filter_duration) {

    private val viewModel: DurationFastFilterViewModel by viewModel()
    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    private lateinit var binding: DialogFastFilterDurationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeFilterTransparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFastFilterDurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgClose.setOnClickListener { viewModel.uiAction(DurationFastFilterAction.BackButtonPressed) }
        binding.btnApplyFilters.setSingleClickListener { viewModel.uiAction(DurationFastFilterAction.ApplyButtonPressed) }
        binding.btnResetFilters.setSingleClickListener { viewModel.uiAction(DurationFastFilterAction.ResetButtonPressed) }
        // Observing with viewLifecycleOwner ties both handlers to the view's lifetime, so they
        // stop once the view is destroyed and never touch a stale binding.
        viewModel.observe(viewLifecycleOwner, state = ::handleState, sideEffect = ::handleSideEffect)
    }

    private fun handleSideEffect(sideEffect: DurationFastFilterSideEffect) {
        when (sideEffect) {
            is DurationFastFilterSideEffect.NavigationBack -> dismiss()
            is DurationFastFilterSideEffect.ShowError -> sideEffect.error.makeSnackbarToUser(binding.btnApplyFilters)
            is DurationFastFilterSideEffect.NavigationBackWithBundle -> {
                // Posted under KEY_RESULT_FILTER_ROOT before dismiss(), while this fragment is
                // still attached to parentFragmentManager.
                parentFragmentManager.setFragmentResult(KEY_RESULT_FILTER_ROOT, sideEffect.bundle)
                dismiss()
            }
        }
    }

    private fun handleState(state: DurationFastFilterState) {
        // Every state re-adds every tag, so clearing first prevents duplicates: a three-item list
        // shown after two emissions yields three tags, not six.
        binding.flJobDurationContainer.removeAllViews()
        state.jobDurationList.map { model ->
            val jobTypeView = ViewTagInFilter(requireContext())
            jobTypeView.updateActive(model.isSelected, false)
            // The captured model is sent back unchanged; the view model decides the new selection,
            // and the next state redraws the tags.
            jobTypeView.setOnClickListener { viewModel.uiAction(DurationFastFilterAction.DurationPressed(model)) }
            jobTypeView.withText(model.durationInterval.jobDurationListToString())
            binding.flJobDurationContainer.addView(jobTypeView)
        }
    }

    /**
     * Only KEY_RESULT_FILTER_ROOT is read in this class.
     */
    companion object {
        const val KEY_RESULT_FILTER_ROOT = "KEY_RESULT_FILTER_ROOT"
        const val KEY_BUNDLE_FILTER_MODEL = "KEY_BUNDLE_FILTER_MODEL"
        const val KEY_BUNDLE_FILTER_ROOT_IS_NEW = "KEY_BUNDLE_FILTER_ROOT_IS_NEW"
    }
}
