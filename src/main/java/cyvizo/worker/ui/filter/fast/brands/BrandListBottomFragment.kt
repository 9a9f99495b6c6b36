/*
 * Shows a full-height bottom sheet listing brand filter items and turns each user tap into a
 * BrandFastFilterAction sent to BrandFastFilterViewModel. The view model answers with state, which
 * refreshes the list and loading indicator, and with side effects, which close the sheet, hand a
 * result bundle to the parent, or show an error. The binding and adapter are built before
 * observation starts, so the handlers can rely on them.
 */
package cyvizo.worker.ui.filter.fast.brands

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import cyvizo.worker.R
import cyvizo.worker.databinding.DialogFastFilterListBinding
import cyvizo.worker.ui.filter.fast.brands.models.BrandFastFilterAction
import cyvizo.worker.ui.filter.fast.brands.models.BrandFastFilterSideEffect
import cyvizo.worker.ui.filter.fast.brands.models.BrandFastFilterState
import cyvizo.worker.ui.filter.main.brands.BrandFilterUiModelAdapter
import cyvizo.worker.utils.BottomSheetUtils
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class BrandListBottomFragment : BottomSheetDialogFragment(R.layout.dialog_fast_filter_list) {
    /**
     * Bundle and result keys shared with the fragments that open this sheet; the result handed
     * back uses the same string as KEY_RESULT_FILTER_ROOT.
     */
    companion object {
        const val KEY_BUNDLE_FILTER_MODEL = "KEY_BUNDLE_FILTER_MODEL"
        const val KEY_BUNDLE_FILTER_ROOT_IS_NEW = "KEY_BUNDLE_FILTER_ROOT_IS_NEW"
        const val KEY_RESULT_FILTER_ROOT = "KEY_RESULT_FILTER_ROOT"
    }

    private val viewModel: BrandFastFilterViewModel by viewModel()

    /**
     * Assigned in onCreateView; handleState and handleSideEffect read it, so they must not run
     * before that.
     */
    private lateinit var binding: DialogFastFilterListBinding
    /**
     * Null until onViewCreated creates it, and handleState's safe call skips the list update while
     * it is null.
     */
    private var adapter: BrandFilterUiModelAdapter? = null

    private fun handleSideEffect(sideEffect: BrandFastFilterSideEffect) {
        when (sideEffect) {
            is BrandFastFilterSideEffect.NavigationBack -> {
                dismiss()
            }
            is BrandFastFilterSideEffect.NavigationBackWithBundle -> {
                // The result goes to the parent fragment manager before dismissing, so listeners
                // registered under this key receive the bundle.
                parentFragmentManager.setFragmentResult(
                    "KEY_RESULT_FILTER_ROOT",
                    sideEffect.bundle
                )
                dismiss()
            }
            is BrandFastFilterSideEffect.ShowError -> {
                // The snackbar is anchored to the apply button inside the sheet.
                sideEffect.error.makeSnackbarToUser(binding.btnApplyFilters)
            }
        }
    }

    private fun handleState(state: BrandFastFilterState) {
        adapter?.submitList(state.fastFilterItemList)
        binding.receiptLoadingAnimationView.isVisible = state.isLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog theme here because the style must be set before
        // onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            // Expand the bottom sheet to full height once it is shown
            dialog.setOnShowListener {
                // The activity is passed as a weak reference, so the helper does not hold it
                // strongly.
                BottomSheetUtils.setupFullHeight(
                    WeakReference(requireActivity()), it as BottomSheetDialog
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFastFilterListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgClose.setOnClickListener {
            viewModel.uiAction(BrandFastFilterAction.BackButtonPressed)
        }
        // Apply and reset use the single-click listener, unlike the close icon.
        binding.btnApplyFilters.setSingleClickListener {
            viewModel.uiAction(BrandFastFilterAction.ApplyButtonPressed)
        }
        binding.btnResetFilters.setSingleClickListener {
            viewModel.uiAction(BrandFastFilterAction.ResetButtonPressed)
        }
        binding.txtFastFilterTitle.text = getString(R.string.brand_filter_title_fast)

        // Each pressed list item is sent back unchanged as SpecItemPressed.
        adapter = BrandFilterUiModelAdapter {
            viewModel.uiAction(BrandFastFilterAction.SpecItemPressed(it))
        }
        binding.rvFastFilterList.adapter = adapter
        binding.rvFastFilterList.layoutManager = LinearLayoutManager(requireContext())

        // Tied to viewLifecycleOwner, so state and side effects arrive only while the view exists.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::handleState,
            sideEffect = ::handleSideEffect
        )
    }
}
