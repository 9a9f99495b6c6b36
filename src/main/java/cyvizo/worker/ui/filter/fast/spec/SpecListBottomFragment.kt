/*
 * Shows a full-height bottom sheet that lists spec filter items, sends every tap and button press
 * to the view model as an action, and renders the state and side effects it emits. Each state
 * replaces the adapter's list. Side effects either close the sheet, close it after posting a
 * bundle as a fragment result, or show an error snackbar. The binding is inflated in onCreateView,
 * the adapter is created in onViewCreated, and observation is tied to the view's lifecycle.
 */
package cyvizo.worker.ui.filter.fast.spec

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cyvizo.worker.R
import cyvizo.worker.databinding.DialogFastFilterListBinding
import cyvizo.worker.ui.filter.fast.spec.models.SpecFastFilterAction
import cyvizo.worker.ui.filter.fast.spec.models.SpecFastFilterSideEffect
import cyvizo.worker.ui.filter.fast.spec.models.SpecFastFilterState
import cyvizo.worker.utils.BottomSheetUtils
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe
import java.lang.ref.WeakReference

class SpecListBottomFragment : BottomSheetDialogFragment(R.layout.dialog_fast_filter_list) {
    companion object {
        /**
         * A listener registered on the parent fragment manager under this key receives the bundle
         * sent with NavigationBackWithBundle.
         */
        const val KEY_RESULT_FILTER_ROOT = "KEY_RESULT_FILTER_ROOT"
        const val KEY_BUNDLE_FILTER_ROOT_IS_NEW = "KEY_BUNDLE_FILTER_ROOT_IS_NEW"
        const val KEY_BUNDLE_FILTER_MODEL = "KEY_BUNDLE_FILTER_MODEL"
    }

    private val viewModel: SpecFastFilterViewModel by viewModel()

    private lateinit var binding: DialogFastFilterListBinding
    /**
     * The adapter is nullable because it is created only in onViewCreated. handleState uses a safe
     * call, so any state that arrives before the adapter exists is dropped.
     */
    private var adapter: SpecFilterUiModelAdapter? = null

    private fun handleSideEffect(sideEffect: SpecFastFilterSideEffect) {
        when (sideEffect) {
            is SpecFastFilterSideEffect.NavigationBackWithBundle -> {
                // The result is posted to parentFragmentManager before dismiss, so a listener on
                // that manager with the same key gets it as the sheet closes.
                parentFragmentManager.setFragmentResult(
                    KEY_RESULT_FILTER_ROOT,
                    sideEffect.bundle
                )
                dismiss()
            }

            is SpecFastFilterSideEffect.ShowError -> {
                // The snackbar is anchored to the apply button, which gives it a view inside this
                // sheet's layout.
                sideEffect.error.makeSnackbarToUser(
                    binding.btnApplyFilters
                )
            }

            is SpecFastFilterSideEffect.NavigationBack -> {
                dismiss()
            }
        }
    }

    private fun handleState(state: SpecFastFilterState) {
        // submitList compares the new list with the current one, so only rows whose items changed
        // are rebound.
        adapter?.submitList(state.fastFilterItemList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why the theme is applied here
        // and not in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.FastFilterTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Full height is applied when the dialog is shown, once its views exist. The activity is
        // wrapped in a WeakReference before it is passed to the helper.
        dialog.setOnShowListener {
            BottomSheetUtils.setupFullHeight(WeakReference(requireActivity()), it as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFastFilterListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgClose.setOnClickListener {
            viewModel.uiAction(SpecFastFilterAction.BackButtonPressed)
        }
        binding.btnApplyFilters.setSingleClickListener {
            viewModel.uiAction(SpecFastFilterAction.ApplyButtonPressed)
        }
        binding.btnResetFilters.setSingleClickListener {
            viewModel.uiAction(SpecFastFilterAction.ResetButtonPressed)
        }
        binding.txtFastFilterTitle.text = getString(R.string.spec_list_title)
        // The adapter only forwards the tapped model. The new selection comes back through
        // handleState as a fresh list.
        adapter = SpecFilterUiModelAdapter { specModel ->
            viewModel.uiAction(SpecFastFilterAction.SpecItemPressed(specModel))
        }
        binding.rvFastFilterList.adapter = adapter
        binding.rvFastFilterList.layoutManager = LinearLayoutManager(requireContext())
        // Observing with viewLifecycleOwner means state and side effects are handled only while
        // the view exists, when binding has been initialised.
        viewModel.observe(
            viewLifecycleOwner,
            state = this::handleState,
            sideEffect = this::handleSideEffect
        )
    }

}
