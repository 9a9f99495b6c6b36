/*
 * Shows a searchable list of filter brands and forwards each user action to
 * FilterBrandListViewModel as a FilterBrandListIntent, so the fragment itself keeps no selection
 * state. The ViewModel is built from the brand ids that newInstance stores in the arguments and
 * getSelectedBrandList reads back. Each state update redraws the list, the no-result view and the
 * select button. Side effects either pop the fragment, sometimes after publishing a result bundle
 * to the parent fragment manager under KEY_RESULT_FILTER_BRAND_LIST, or show an error. Views must
 * be inflated in onCreateView before onViewCreated wires the listeners and starts observing.
 */
package cyvizo.worker.ui.filter.main.brands

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentBrandListBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.filter.main.brands.models.FilterBrandListIntent
import cyvizo.worker.ui.filter.main.brands.models.FilterBrandListSideEffect
import cyvizo.worker.ui.filter.main.brands.models.FilterBrandListState
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.onDone
import cyvizo.worker.utils.extensions.setKeyboardVisibilityListener
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

/**
 * FilterBrandListFragment displays the brand name list in the filter screen
 */

class FilterBrandListFragment:BaseFragment(){

    /**
     * ViewBinding of the [FilterBrandListFragment]
     */
    private lateinit var binding: FragmentBrandListBinding

    /**
     * ViewModel of the [FilterBrandListFragment]
     * [FilterBrandListViewModel] is created with the selected brand list from the arguments.
     */
    private val viewModel: FilterBrandListViewModel by viewModel { parametersOf(getSelectedBrandList(arguments)) }

    /**
     * Adapter to display list
     */
    private var adapter: BrandFilterUiModelAdapter? = null

    /**
     * Setup ui binding variable
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and set only here, and the listeners and handleState read it, so
        // none of them may run before onCreateView. attachToParent is false because the fragment
        // manager attaches the returned root itself.
        binding = FragmentBrandListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets up the views and observes the ViewModel
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The select button is hidden while the keyboard is shown
        view.setKeyboardVisibilityListener { isKeyboardVisible ->
            binding.btnSelect.isVisible = !isKeyboardVisible
        }

        binding.appToolbar.setBackgroundResource(R.color.resIdWhite)
        // Back is not popped directly here. The ViewModel decides between NavigationBack and
        // NavigationBackWithBundle, and handleSideEffect carries that out.
        binding.appToolbar.setBackClickListener {
            viewModel.uiAction(FilterBrandListIntent.BackButtonPressed)
        }
        // The toolbar's right action only sends ResetPressed. Any clearing of the selection
        // happens in the ViewModel and comes back as a new state.
        binding.appToolbar.setRightActionClickListener {
            viewModel.uiAction(FilterBrandListIntent.ResetPressed)
        }
        // Select is turned into an intent as well. Any navigation that follows arrives through
        // handleSideEffect.
        binding.btnSelect.setSingleClickListener {
            viewModel.uiAction(FilterBrandListIntent.SelectButtonPressed)
        }
        binding.rvBrands.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is kept in a field so handleState can submit lists to it. The
        // FilterItemUiModel of a tapped row is passed unchanged inside BrandItemPressed.
        adapter = BrandFilterUiModelAdapter { brandModel: FilterItemUiModel ->
            viewModel.uiAction(FilterBrandListIntent.BrandItemPressed(brandModel))
        }
        binding.rvBrands.adapter = adapter
        // Done only hides the keyboard, because the search already runs on every text change
        // below.
        binding.edtBrand.onDone { hideKeyboard() }
        binding.edtBrand.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change sends the whole current text, not the changed part. For example,
                // typing "ab" sends "a" and then "ab", so the ViewModel filters again from the
                // full query each time.
                viewModel.uiAction(FilterBrandListIntent.UpdateSearchText(text.toString()))
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Observing with viewLifecycleOwner ties collection to the view's lifecycle, so state and
        // side effects are handled only while the binding's views exist.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::handleState,
            sideEffect = ::handleSideEffect
        )
    }

    /*****************************************************************************************
     **************************** ViewModel Handle Functions Start ***************************
     ****************************************************************************************/
    /**
     * handleSideEffect is used to update side effect received from [FilterBrandListViewModel] class.
     */
    private fun handleSideEffect(sideEffect: FilterBrandListSideEffect) {
        when (sideEffect) {
            is FilterBrandListSideEffect.NavigationBackWithBundle -> {
                // The result is set before popping, so a listener registered on
                // parentFragmentManager for this key receives the bundle when this fragment
                // leaves.
                parentFragmentManager.setFragmentResult(KEY_RESULT_FILTER_BRAND_LIST, sideEffect.bundle)
                navigator().popFragment()
            }
            FilterBrandListSideEffect.NavigationBack -> {
                navigator().popFragment()
            }
            is FilterBrandListSideEffect.SnackBar -> showError(sideEffect.throwable, binding.root)
        }
    }
    /**
     * handleState is used to update ui state received from [FilterBrandListViewModel] class.
     */
    private fun handleState(state: FilterBrandListState) {
        adapter?.submitList(state.filterItemList)
        // The list and llNoSearchResult are exact complements: when isBrandListVisible is false,
        // only the no-result layout shows.
        binding.rvBrands.isVisible = state.isBrandListVisible
        binding.llNoSearchResult.isVisible = !state.isBrandListVisible
        binding.btnSelect.isEnable = state.isButtonEnabled
        binding.btnSelect.setUiText(state.buttonText)
    }
    /*****************************************************************************************
     ************************** ViewModel Handle Functions End *******************************
     ****************************************************************************************/

    companion object {
        /**
         * Fragment instance set up with required arguments.
         */
        fun newInstance(selectedBrandIdList: List<String> = emptyList()): FilterBrandListFragment {
            return FilterBrandListFragment().apply {
                // The ids are copied into an ArrayList so that getSelectedBrandList can read them
                // back with getStringArrayList under the same private key.
                arguments = bundleOf(KEY_ARG_SELECTED_FILTER_BRAND_LIST to ArrayList(selectedBrandIdList))
            }
        }
        /**
         * BUNDLE KEY TO RECEIVE/SEND ARGUMENT
         */
        private const val KEY_ARG_SELECTED_FILTER_BRAND_LIST = "SELECTED_FILTER_BRAND_LIST_BUNDLE_KEY"
        const val KEY_BUNDLE_FILTER_BRAND_LIST = "KEY_BUNDLE_FILTER_BRAND_LIST"
        const val KEY_RESULT_FILTER_BRAND_LIST = "KEY_RESULT_FILTER_BRAND_LIST"
    }

    /*****************************************************************************************
     ********************************** Arguments Functions Start ****************************
     ****************************************************************************************/
    private fun getSelectedBrandList(arg: Bundle?): List<String> {
        // Missing arguments or a missing key both yield an empty list, so the ViewModel gets a
        // non-null list, the same as from newInstance's default.
        return arg?.getStringArrayList(KEY_ARG_SELECTED_FILTER_BRAND_LIST) ?: listOf()
    }
    /*****************************************************************************************
     ******************************** Arguments Functions End ********************************
     ****************************************************************************************/
}
