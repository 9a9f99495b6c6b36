/*
 * Shows a searchable list of specs for a filter screen, starting from the selection passed in
 * through newInstance and handing the final choice back to the previous screen. User actions go to
 * FilterSpecListViewModel as intents. Its states redraw the list, the empty-result view and the
 * select button, and its side effects navigate back or show errors. The fragment result set under
 * KEY_RESULT_FILTER_SPEC_LIST carries the chosen list under KEY_BUNDLE_FILTER_SPEC_LIST.
 */
package cyvizo.worker.ui.filter.main.specs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.filter.main.FilterSpecsAdapter
import cyvizo.worker.ui.filter.main.specs.models.FilterSpecListIntent
import cyvizo.worker.ui.filter.main.specs.models.FilterSpecListSideEffect
import cyvizo.worker.ui.filter.main.specs.models.FilterSpecListState
import cyvizo.worker.utils.extensions.getArrayList
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.onDone
import cyvizo.worker.utils.extensions.setKeyboardVisibilityListener
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe
import cyvizo.worker.databinding.FragmentOnboardingSpecBinding

class FilterSpecListFragment : BaseFragment() {

    /**
     * The initial selection is read from the arguments set by newInstance and is null when there
     * are no arguments.
     */
    private val viewModel: FilterSpecListViewModel by viewModel { parametersOf(arguments.getSelectedSpecList()) }

    private lateinit var binding: FragmentOnboardingSpecBinding

    private val preferences: AppPreferences by inject()

    private var adapter: FilterSpecsAdapter? = null

    /**
     * Reacts to one-time events from the view model.
     */
    private fun handleSideEffect(sideEffect: FilterSpecListSideEffect) {
        when (sideEffect) {
            is FilterSpecListSideEffect.NavigationBackWithSpecList -> {
                // The result is set before popping so the previous screen's listener on
                // parentFragmentManager receives the list as it returns.
                val bundle = bundleOf(KEY_BUNDLE_FILTER_SPEC_LIST to sideEffect.selectedList)
                parentFragmentManager.setFragmentResult(KEY_RESULT_FILTER_SPEC_LIST, bundle)
                navigator().popFragment()
            }

            FilterSpecListSideEffect.NavigationBack -> navigator().popFragment()

            is FilterSpecListSideEffect.ShowError -> {
                showError(sideEffect.error, binding.btnSelect)
            }
        }
    }

    /**
     * Runs on every state emission and redraws the whole screen from that state.
     */
    private fun handleState(state: FilterSpecListState) {
        setNewSpecList(state.allSpecs)
        // The selection is kept apart from the submitted list, so all rows are rebound to show
        // selection changes even when the list is unchanged.
        adapter?.selectedModels = state.selectedSpecList.toMutableList()
        adapter?.notifyDataSetChanged()
        // Selecting is allowed only while at least one spec is chosen.
        binding.btnSelect.isEnable = state.selectedSpecList.isNotEmpty()
        binding.btnSelect.setUiText(state.buttonText)
    }

    /**
     * An empty list, such as a search with no matches, swaps the list for the no-results layout.
     */
    private fun setNewSpecList(newSpecList: List<SpecModel>) {
        adapter?.submitList(newSpecList)
        binding.rvSpecs.isVisible = newSpecList.isNotEmpty()
        binding.llNoSearchResult.isVisible = newSpecList.isEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Later handlers use this binding, so it must be set before the state observation starts
        // in onViewCreated.
        binding = FragmentOnboardingSpecBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide the select button while the keyboard is open
        view.setKeyboardVisibilityListener { isOpened ->
            binding.btnSelect.isVisible = !isOpened
        }

        binding.appToolbar.setBackgroundResource(R.color.resIdWhite)
        binding.txtNoSpecDescription.text = getString(R.string.no_spec)

        // This layout is shared with onboarding, and the custom-spec action is not offered here.
        binding.btnSaveCustomSpec.isVisible = false

        binding.appToolbar.setBackClickListener {
            viewModel.uiAction(FilterSpecListIntent.BackButtonPressed)
        }

        binding.appToolbar.setRightActionClickListener {
            viewModel.uiAction(FilterSpecListIntent.ResetPressed)
        }

        binding.btnSelect.setSingleClickListener {
            viewModel.uiAction(FilterSpecListIntent.SelectButtonPressed)
        }

        binding.rvSpecs.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts empty and is filled by the first state. The toggle flag is ignored
        // because the view model decides the new selection.
        adapter = FilterSpecsAdapter(emptyList(), preferences) { specModel, isSelected ->
            viewModel.uiAction(FilterSpecListIntent.SpecItemPressed(specModel))
        }
        binding.rvSpecs.adapter = adapter

        binding.edtSpec.onDone {
            hideKeyboard()
        }

        binding.edtSpec.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every keystroke sends the full current text as a new search query.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.uiAction(FilterSpecListIntent.UpdateSearchText(s.toString()))
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Observation is tied to the view lifecycle so that no handler touches the binding after
        // the view is destroyed.
        viewModel.observe(viewLifecycleOwner, state = ::handleState, sideEffect = ::handleSideEffect)
    }

    companion object {

        private const val SELECTED_FILTER_SPEC_LIST_BUNDLE_KEY = "SELECTED_FILTER_SPEC_LIST_BUNDLE_KEY"

        const val KEY_BUNDLE_FILTER_SPEC_LIST = "KEY_BUNDLE_FILTER_SPEC_LIST"
        const val KEY_RESULT_FILTER_SPEC_LIST = "KEY_RESULT_FILTER_SPEC_LIST"

        fun newInstance(selectedSpecList: List<SpecModel>) = FilterSpecListFragment().apply {
            val data: Bundle = bundleOf(SELECTED_FILTER_SPEC_LIST_BUNDLE_KEY to selectedSpecList)
            arguments = data
        }

        /**
         * Returns null for a missing bundle, and the view model receives that null as its
         * parameter.
         */
        private fun Bundle?.getSelectedSpecList(): ArrayList<SpecModel>? {
            return if (this != null) {
                getArrayList(SELECTED_FILTER_SPEC_LIST_BUNDLE_KEY, SpecModel::class.java)
            } else {
                null
            }
        }
    }
}
