/*
 * Shows a bottom sheet listing citizenships and hands the chosen one back to the parent fragment
 * manager as a fragment result. newInstance stores the dictionary list in the arguments, and the
 * Koin view model reads it through getDictionaryList. The view model maps the list into adapter
 * rows, and handleState submits each emitted state to the adapter. Row taps and the close icon
 * become intents. The view model answers with a CloseBottomSheet side effect, which
 * handleSideEffect turns into an optional result plus a dismissal; callers listen on
 * KEY_RESULT_CITIZENSHIP and read the model under KEY_BUNDLE_CITIZENSHIP.
 */
package cyvizo.worker.ui.profile.citizenship.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cyvizo.worker.ui.base.BaseBottomSheetFragment
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentCitizenshipSheetBinding
import cyvizo.worker.domain.models.citizenship.CitizenshipDictionaryModel
import cyvizo.worker.ui.profile.citizenship.bottomsheet.adapter.CitizenshipAdapter
import cyvizo.worker.ui.profile.citizenship.bottomsheet.models.SelectCitizenshipIntent
import cyvizo.worker.ui.profile.citizenship.bottomsheet.models.SelectCitizenshipSideEffect
import cyvizo.worker.ui.profile.citizenship.bottomsheet.models.SelectCitizenshipState
import cyvizo.worker.utils.extensions.getArrayList
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

class SelectCitizenshipSheetFragment : BaseBottomSheetFragment() {

    /**
     * Nullable and null-checked in handleState because observation is set up in onViewCreated
     * before the adapter is created.
     */
    private var adapter: CitizenshipAdapter? = null

    private lateinit var binding: FragmentCitizenshipSheetBinding
    /**
     * The argument list is read only on first access to viewModel, so arguments must already be
     * set, as newInstance does; with no arguments the view model gets an empty list.
     */
    private val viewModel: SelectCitizenshipViewModel by viewModel { parametersOf(getDictionaryList(arguments)) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCitizenshipSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so state and side effects stop being delivered once the view
        // is destroyed.
        viewModel.observe(viewLifecycleOwner, state = ::handleState, sideEffect = ::handleSideEffect)
        binding.imgClose.setSingleClickListener { viewModel.uiAction(SelectCitizenshipIntent.CloseButtonPressed) }
        adapter = CitizenshipAdapter { item -> viewModel.uiAction(SelectCitizenshipIntent.CitizenshipItemPressed(item)) }
        binding.rvCitizenship.adapter = adapter
        binding.rvCitizenship.layoutManager = LinearLayoutManager(requireContext())
    }


    fun handleSideEffect(sideEffect: SelectCitizenshipSideEffect) {
        when (sideEffect) {
            is SelectCitizenshipSideEffect.CloseBottomSheet -> {
                // A null model, which the close button produces, sends no result, so the listener
                // only fires on a real selection; the sheet is dismissed either way.
                sideEffect.citizenshipModel?.let { model ->
                    parentFragmentManager.setFragmentResult(
                        KEY_RESULT_CITIZENSHIP,
                        bundleOf(KEY_BUNDLE_CITIZENSHIP to model),
                    )
                }
                // The state-loss variant lets the sheet close even if the side effect arrives
                // after the fragment's state was saved.
                dismissAllowingStateLoss()
            }
        }
    }

    fun handleState(state: SelectCitizenshipState) {
        // Each emitted state replaces the whole list shown by the adapter.
        adapter?.submitList(state.citizenshipList)
    }

    companion object {

        private const val KEY_ARG_CITIZENSHIP_LIST = "CITIZENSHIP_LIST_KEY_ARG"

        /**
         * Public so the parent can register a fragment result listener under this key and read the
         * model under KEY_BUNDLE_CITIZENSHIP.
         */
        const val KEY_RESULT_CITIZENSHIP = "KEY_RESULT_CITIZENSHIP"
        const val KEY_BUNDLE_CITIZENSHIP = "KEY_BUNDLE_CITIZENSHIP"

        fun newInstance(dictionaryList: List<CitizenshipDictionaryModel>): SelectCitizenshipSheetFragment {
            return SelectCitizenshipSheetFragment().apply {
                arguments = bundleOf(
                    KEY_ARG_CITIZENSHIP_LIST to dictionaryList
                )
            }
        }

        /**
         * Falls back to an empty list when there are no arguments or the lookup returns null.
         */
        private fun getDictionaryList(argument: Bundle?): List<CitizenshipDictionaryModel> {
            return argument?.getArrayList(
                KEY_ARG_CITIZENSHIP_LIST,
                CitizenshipDictionaryModel::class.java
            ) ?: listOf()
        }

    }


}
