/*
 * Shows a searchable, selectable list of specializations during onboarding and turns every user
 * gesture into an action for an Orbit view model. Rendering flows one way: the view model emits a
 * state, handleState redraws the list, the selection and both buttons, and side effects either pop
 * the screen or show an error. The binding is created in onCreateView and the adapter in
 * onViewCreated, so listeners and observation must be attached only after the view exists.
 */
package cyvizo.worker.ui.onboarding.spec

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentOnboardingSpecBinding
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.filter.main.FilterSpecsAdapter
import cyvizo.worker.ui.onboarding.spec.models.SearchSpecOnBoardingAction
import cyvizo.worker.ui.onboarding.spec.models.SearchSpecOnBoardingSideEffect
import cyvizo.worker.ui.onboarding.spec.models.SearchSpecOnBoardingState
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.onDone
import cyvizo.worker.utils.extensions.setKeyboardVisibilityListener
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class SearchSpecFragment : BaseFragment(R.layout.fragment_onboarding_spec) {
    private val preferences: AppPreferences by inject()
    private val viewModel: SearchSpecOnBoardingViewModel by viewModel()
    private lateinit var binding: FragmentOnboardingSpecBinding
    /**
     * Nullable because it is built late in onViewCreated; handleState uses safe calls on it, so a
     * state arriving while it is null skips the list updates but still refreshes the buttons.
     */
    private var adapter: FilterSpecsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingSpecBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so callbacks stop when the view is destroyed;
        // binding is already set here because onCreateView runs first.
        viewModel.observe(viewLifecycleOwner, state = ::handleState, sideEffect = ::handleSideEffect)

        binding.appToolbar.setBackgroundResource(R.color.resIdWhite)
        binding.rvSpecs.layoutManager = LinearLayoutManager(requireContext())
        // Hide the select button while the keyboard is shown
        view.setKeyboardVisibilityListener { isKeyboardVisible ->
            binding.btnSelect.isVisible = !isKeyboardVisible
        }

        binding.appToolbar.setBackClickListener {
            viewModel.uiAction(SearchSpecOnBoardingAction.BackButtonPressed)
        }
        binding.appToolbar.setRightActionClickListener {
            viewModel.uiAction(SearchSpecOnBoardingAction.ResetButtonPressed)
        }
        binding.btnSaveCustomSpec.setSingleClickListener {
            viewModel.uiAction(SearchSpecOnBoardingAction.SavedCustomButtonPressed)
        }
        binding.btnSelect.setSingleClickListener {
            viewModel.uiAction(SearchSpecOnBoardingAction.SelectButtonPressed)
        }
        // The Done key only closes the keyboard; filtering already happens on each keystroke
        // through the watcher below.
        binding.edtSpec.onDone {
            hideKeyboard()
        }
        binding.edtSpec.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                /*no-op*/
            }

            override fun onTextChanged(searchString: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole current text on every change rather than a delta, so the view
                // model always sees the full query.
                viewModel.uiAction(SearchSpecOnBoardingAction.UpdateSearchText(searchString.toString()))
            }

            override fun afterTextChanged(s: Editable?) {
                /*no-op*/
            }
        })
        // Starts empty, and the first state fills it through submitList; the click callback
        // ignores its second argument and reports only the tapped model.
        adapter = FilterSpecsAdapter(emptyList(), preferences = preferences) { specModel, _ ->
            viewModel.uiAction(SearchSpecOnBoardingAction.SpecItemPressed(specModel))
        }
        binding.rvSpecs.adapter = adapter
    }

    private fun handleState(state: SearchSpecOnBoardingState) {
        setNewSpecList(state.allSpecs)
        // Hands the adapter a new mutable list built from the state's selection.
        adapter?.selectedModels = state.selectedSpecList.toMutableList()
        // Rebinds every row so each one re-reads its selected status from the replaced selection.
        adapter?.notifyDataSetChanged()
        // Select stays disabled until at least one spec is chosen.
        binding.btnSelect.isEnable = state.selectedSpecList.isNotEmpty()
        binding.btnSelect.setUiText(state.buttonText)
        updateCustomSpecButton(state.isCustomSpecButtonEnabled)
    }

    private fun handleSideEffect(sideEffect: SearchSpecOnBoardingSideEffect) {
        when (sideEffect) {
            is SearchSpecOnBoardingSideEffect.NavigationBack -> navigator().popFragment()
            is SearchSpecOnBoardingSideEffect.ShowError -> showError(sideEffect.error)
        }
    }

    /**
     * An empty result, such as a search with no matches, hides the list and shows the no-results
     * placeholder instead.
     */
    private fun setNewSpecList(newSpecList: List<SpecModel>) {
        adapter?.submitList(newSpecList)
        binding.rvSpecs.isVisible = newSpecList.isNotEmpty()
        binding.llNoSearchResult.isVisible = newSpecList.isEmpty()
    }

    /**
     * Enabled shows a save label with no icon; disabled shows a prompt label with a black info
     * icon on the right.
     */
    private fun updateCustomSpecButton(isEnable: Boolean) {
        binding.btnSaveCustomSpec.isEnabled = isEnable
        if (isEnable) {
            binding.btnSaveCustomSpec.text = getString(R.string.filter_save)
            // Clears the icon set in the disabled branch so it does not linger once the button
            // becomes enabled again.
            binding.btnSaveCustomSpec.setCompoundDrawables(null, null, null, null)
        } else {
            binding.btnSaveCustomSpec.text = getString(R.string.filter_choose_specs)
            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_info)
            icon?.setTint(Color.BLACK)
            // This variant sizes the icon from its own intrinsic bounds, which the plain setter
            // above would not do.
            binding.btnSaveCustomSpec.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                icon,
                null
            )
        }
    }
}
