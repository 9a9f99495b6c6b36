package cyvizo.worker.ui.profile.spec

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentMySpecsBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.filter.main.FilterSpecsAdapter
import cyvizo.worker.ui.profile.spec.models.MySpecsAction
import cyvizo.worker.ui.profile.spec.models.MySpecsSideEffect
import cyvizo.worker.ui.profile.spec.models.MySpecsState
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class MySpecsFragment : BaseFragment(R.layout.fragment_my_specs) {

    private lateinit var binding: FragmentMySpecsBinding
    private var adapter: FilterSpecsAdapter? = null

    private val viewModel: MySpecViewModel by viewModel()
    private val preferences: AppPreferences by inject()

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMySpecsBinding.bind(view)
        // The loading view consumes every touch, so taps cannot reach the views underneath while
        // it is shown.
        binding.loadingView.setOnTouchListener(::consumeTouch)

        binding.btnSaveSpecs.setSingleClickListener(::onSaveClick)
        binding.toolbar.setBackClickListener {
            viewModel.uiAction(MySpecsAction.BackButtonPressed)
        }
        viewModel.observe(
            viewLifecycleOwner,
            state = ::handleState,
            sideEffect = ::handleSideEffect
        )
    }

    private fun handleState(state: MySpecsState) {
        // Saving needs at least one selected spec and is blocked while a request is loading.
        binding.btnSaveSpecs.isEnabled = !state.selectedList.isEmpty() && !state.isLoading

        // The adapter is built only on the first state that carries specs, so later states neither
        // rebuild it nor resubmit allSpecs; selection changes reach the screen only through
        // selectedList, which was handed over on that state.
        if (adapter == null && state.allSpecs.isNotEmpty()) {
            adapter = FilterSpecsAdapter(
                state.selectedList,
                preferences
            ) { spec, _ ->
                viewModel.uiAction(MySpecsAction.SpecItemPressed(spec))
            }
            binding.rvSpecs.layoutManager = LinearLayoutManager(requireContext())
            binding.rvSpecs.adapter = adapter
            // toMutableList hands the adapter a new list rather than the state's own.
            adapter?.submitList(state.allSpecs.toMutableList())
        }

        binding.loadingView.isVisible = state.isLoading
        binding.overlay.isVisible = state.isLoading
    }

    private fun handleSideEffect(sideEffect: MySpecsSideEffect) {
        when (sideEffect) {
            is MySpecsSideEffect.NavigationBack -> navigator().popFragment()
            is MySpecsSideEffect.ShowError -> {
                if (sideEffect.error.shouldShowNoInternetConnection()) {
                    showNoInternetConnectionDialog(::onRetryDialogClick)
                } else {
                    // The snackbar is anchored to the save button.
                    sideEffect.error.makeSnackbarToUser(binding.btnSaveSpecs)
                }
            }
        }
    }

    private fun onSaveClick(view: View) =
        viewModel.uiAction(MySpecsAction.SaveButtonPressed)

    private fun onRetryDialogClick(dialog: DialogInterface) {
        // Until the specs have loaded, retrying loads them again. After that it repeats the save
        // through the button's own click listener, so it follows the same path as a manual tap.
        if (adapter == null) viewModel.uiAction(MySpecsAction.LoadSpecs)
        else binding.btnSaveSpecs.performClick()
    }

    // Swallows touches so the views under the loading overlay stay inactive
    private fun consumeTouch(
    @Suppress("UNUSED_PARAMETER") view: View,
    @Suppress("UNUSED_PARAMETER") event: MotionEvent
    ): Boolean = true
}
