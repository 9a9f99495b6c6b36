/*
 * Runs the citizenship step of a document flow: the user picks a citizenship, then a migration
 * status and an identity document type from radio-button lists, then continues. The fragment is a
 * thin view over an Orbit view model: each click becomes an intent passed to uiAction. The view
 * model answers with a full CitizenshipState, drawn by handleState, and with one-off side effects
 * such as snackbars, bottom sheets and navigation. The flow state given to newInstance travels in
 * the arguments bundle and reaches the view model as a Koin parameter. The chosen citizenship
 * arrives as a fragment result and is forwarded as an intent.
 */
package cyvizo.worker.ui.profile.citizenship.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentCitizenshipBinding
import cyvizo.worker.domain.models.citizenship.CitizenshipDictionaryModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.profile.citizenship.main.models.CitizenshipIntent
import cyvizo.worker.ui.profile.citizenship.main.models.CitizenshipSideEffect
import cyvizo.worker.ui.profile.citizenship.main.models.CitizenshipState
import cyvizo.worker.ui.profile.documents.models.DocumentListFlowState
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

class CitizenshipFragment : BaseFragment() {

    companion object {
        private const val KEY_ARG_CITIZENSHIP_FLOW_STATE = "KEY_ARG_CITIZENSHIP_FLOW_STATE"

        /**
         * Throws when the arguments lack the flow state, so a fragment built without newInstance
         * fails as soon as the view model is first created.
         */
        private fun fromArgs(args: Bundle?): DocumentListFlowState {
            return args.getParcelableModel(KEY_ARG_CITIZENSHIP_FLOW_STATE, DocumentListFlowState::class.java)
                ?: throw Exception("CitizenshipFragment flow state is null")
        }

        private fun getArgs(documentListFlowState: DocumentListFlowState): Bundle {
            val args = Bundle()
            args.putParcelable(KEY_ARG_CITIZENSHIP_FLOW_STATE, documentListFlowState)
            return args
        }

        /**
         * The intended way to create this screen, because the flow state is stored in the
         * arguments bundle, which the fragment keeps when it is recreated.
         */
        fun newInstance(flowState: DocumentListFlowState) =
            CitizenshipFragment().apply {
                arguments = getArgs(flowState)
            }
    }

    /**
     * Created lazily, so fromArgs first runs when observe touches the view model in onViewCreated.
     */
    private val viewModel: CitizenshipViewModel by viewModel { parametersOf(fromArgs(arguments)) }
    private lateinit var binding: FragmentCitizenshipBinding
    /**
     * These adapters stay null until onViewCreated builds them, which is why handleState calls
     * them with safe calls.
     */
    private var migrationStatusAdapter: RadioButtonAdapter? = null
    private var identityTypeAdapter: RadioButtonAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCitizenshipBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so states and side effects only reach this fragment while
        // its view exists and the binding is valid.
        viewModel.observe(
            viewLifecycleOwner,
            state = ::handleState,
            sideEffect = ::handleSideEffect
        )
        with(binding) {
            citizenshipToolbar.setBackClickListener {
                viewModel.uiAction(CitizenshipIntent.BackButtonPressed)
            }
            clSelectSpecs.setSingleClickListener { citizenshipSelectionPressed() }
            btnNext.setSingleClickListener { nextButtonPressed() }
            // Clicks are only forwarded to the view model; the highlighted row changes when the
            // new state sets the adapter's selected value.
            migrationStatusAdapter = RadioButtonAdapter(null) { migrationStatusItemPressed(it) }
            rvMigrationStatusVariants.adapter = migrationStatusAdapter
            rvMigrationStatusVariants.layoutManager = LinearLayoutManager(requireContext())
            identityTypeAdapter = RadioButtonAdapter(null) { identityTypeItemPressed(it) }
            rvPersonalDocumentType.adapter = identityTypeAdapter
            rvPersonalDocumentType.layoutManager = LinearLayoutManager(requireContext())
        }

        // A result without a readable CitizenshipDictionaryModel is ignored, and the current
        // selection stays as it was.
        setFragmentResultListener("KEY_RESULT_CITIZENSHIP") { _, bundle ->
            val result =
                bundle.getParcelableModel("KEY_BUNDLE_CITIZENSHIP", CitizenshipDictionaryModel::class.java)
            result?.let {
                viewModel.uiAction(CitizenshipIntent.CitizenshipSelected(citizenship = it))
            }
        }
    }

    private fun handleSideEffect(sideEffect: CitizenshipSideEffect) {
        // Shows the bottom sheet on the activity's fragment manager under the tag "SCSF". Back and
        // forward navigation go through the base fragment's navigator.
        when (sideEffect) {
            is CitizenshipSideEffect.SnackBar -> sideEffect.throwable.makeSnackbarToUser(binding.btnNext)
            is CitizenshipSideEffect.ShowBottomSheet -> sideEffect.dialogFragment.show(
                requireActivity().supportFragmentManager,
                "SCSF"
            )
            is CitizenshipSideEffect.NavigateBack -> navigator().popFragment()
            is CitizenshipSideEffect.Navigation -> navigator().pushFragment(sideEffect.destination)
        }
    }

    /**
     * Redraws every bound view from the state on each emission. For example, while
     * isCitizenshipListLoading is true the animation shows and the chevron and citizenship row are
     * hidden.
     */
    private fun handleState(state: CitizenshipState) {
        with(binding) {
            animationLoading.isVisible = state.isCitizenshipListLoading
            imgChevron.isVisible = !state.isCitizenshipListLoading
            llCitizenship.isVisible = !state.isCitizenshipListLoading
            // isInvisible keeps the flag's space when no citizenship is selected, so the caption
            // does not shift.
            emgFlag.isInvisible = state.selectedCitizenship == null
            emgFlag.text = state.selectedCitizenship?.flag
            txtCitizenship.text =
                state.selectedCitizenship?.caption ?: getString(R.string.empty_string)
            // A null or empty migration status list hides its title, description and list
            // together.
            txtMigrationStatusTitle.isVisible = !state.migrationStatusList.isNullOrEmpty()
            txtMigrationStatusDescription.isVisible = !state.migrationStatusList.isNullOrEmpty()
            rvMigrationStatusVariants.isVisible = !state.migrationStatusList.isNullOrEmpty()
            // The selection is set before the list is submitted, so the adapter already holds the
            // current selection when the new list arrives.
            migrationStatusAdapter?.selected = state.selectedMigrationStatus
            migrationStatusAdapter?.submitList(state.migrationStatusList)
            txtPersonalDocumentTypeTitle.isVisible = !state.identityTypeList.isNullOrEmpty()
            identityTypeAdapter?.selected = state.selectedIdentityType
            identityTypeAdapter?.submitList(state.identityTypeList)
            btnNext.isLoading = state.isButtonLoading
            btnNext.isEnable = state.isNextButtonEnable
        }
    }

    /**
     * These click handlers only wrap user actions as intents. All decisions happen in the view
     * model.
     */
    fun migrationStatusItemPressed(model: RadioButtonModel) {
        viewModel.uiAction(CitizenshipIntent.MigrationStatusItemPressed(model))
    }

    fun nextButtonPressed() {
        viewModel.uiAction(CitizenshipIntent.NextButtonPressed)
    }

    fun identityTypeItemPressed(model: RadioButtonModel) {
        viewModel.uiAction(CitizenshipIntent.IdentityTypeItemPressed(model))
    }


    fun citizenshipSelectionPressed() {
        viewModel.uiAction(CitizenshipIntent.CitizenshipSelectionPressed)
    }

}
