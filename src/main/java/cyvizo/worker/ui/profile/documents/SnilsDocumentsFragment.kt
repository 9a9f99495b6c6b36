/*
 * Collects a SNILS number through a masked input field and sends it to the activity-scoped profile
 * view model. The SnilsFlowState comes from the arguments and decides both the prefilled value and
 * where navigation goes after success. The mask listener keeps extractedSnils current, and the
 * button calls submitSnils, which starts a progress animation and requests the update. Results
 * arrive through updateSnilsEmitter. On success, a fragment result is published before the screen
 * navigates away.
 */
package cyvizo.worker.ui.profile.documents

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.analytics.events.SnilsAddedEvent
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentUploadDocumentsSnilsBinding
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.profile.documents.models.SnilsFlowState
import cyvizo.worker.ui.schedule.ScheduleRootFragment
import cyvizo.worker.ui.view.snackbar.AppSnackbarContainer
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.popTo
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SnilsDocumentsFragment : BaseFragment(R.layout.fragment_upload_documents_snils) {
    private lateinit var binding: FragmentUploadDocumentsSnilsBinding

    private val profileViewModel: ProfileViewModel by activityViewModel()

    /**
     * Holds the raw value the mask listener last reported, without the literal dashes and space,
     * and this is what submitSnils sends, not the displayed text.
     */
    var extractedSnils = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentUploadDocumentsSnilsBinding.bind(view)

        val state = fromArgs(arguments)

        // The load button is enabled only once the whole SNILS mask is filled
        MaskedTextChangedListener.installOn(
            binding.edtSnils,
            "[000]-[000]-[000] [00]",
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                    binding.btnLoadSnils.isEnabled = maskFilled
                    extractedSnils = extractedValue
                }
            }
        )

        // Runs after the listener is installed, so a prefilled value passes through onTextChanged
        // and sets extractedSnils and the button state; an empty prefill leaves the button
        // disabled.
        binding.edtSnils.setText(state.snils)

        binding.addNewCardHeader.setBackClickListener { navigator().popFragment() }
        binding.btnLoadSnils.setSingleClickListener { submitSnils(it) }

        // The observer is registered with viewLifecycleOwner, so outcomes are handled only while
        // this view exists.
        profileViewModel.updateSnilsEmitter.observe(viewLifecycleOwner) {
            handleSnilsOutcome(state, view, it)
        }

        binding.edtSnils.setText(state.snils)
    }

    /**
     * The animation started here is hidden again only on failure; on success the fragment
     * navigates away instead.
     */
    fun submitSnils(view: View) {
        hideKeyboard()
        binding.snilsAnimationView.show()
        profileViewModel.updateSnils(extractedSnils)
    }

    /**
     * Only Failure and Success are acted on, and any other outcome is ignored by the else branch.
     */
    private fun handleSnilsOutcome(state: SnilsFlowState, view: View, outcome: Outcome<*>) {
        when (outcome) {
            is Outcome.Failure -> {
                binding.snilsAnimationView.hide()
                val failure = outcome.e
                // The early return means a connectivity failure shows only the retry dialog and
                // not the snackbar as well.
                if (failure.shouldShowNoInternetConnection()) {
                    CustomDialogCreator.makeNoInternetConnection(requireContext(), this::dismissAndRetry)
                    return
                }
                failure.makeSnackbarToUser(binding.btnLoadSnils)
            }

            is Outcome.Success -> {
                MetricaReporter.sendReport(SnilsAddedEvent(with(SnilsFlowState.ReservationFlow) { state.toDocSourceEvent() }))
                val data = outcome.data
                // The result is set before any pop, so the fragment underneath finds the data
                // under FRAGMENT_RESULT_BUNDLE when it resumes.
                setFragmentResult(
                    FRAGMENT_RESULT_KEY,
                    bundleOf(
                        FRAGMENT_RESULT_BUNDLE to data
                    )
                )
                when (state) {
                    is SnilsFlowState.ScheduleDocumentListFlow -> {
                        // This branch returns to ScheduleRootFragment, and the schedule tab is
                        // selected only when the host is a HomeActivity; otherwise the cast gives
                        // null and selection is skipped.
                        navigator().popTo(requireActivity(), ScheduleRootFragment::class.java)
                        (requireActivity() as? HomeActivity)?.selectSchedule()
                    }
                    is SnilsFlowState.ReservationFlow -> {
                        navigator().popFragment()
                    }
                    is SnilsFlowState.ProfileFlow -> {
                        // The snackbar is attached to this fragment's view just before the pop.
                        AppSnackbarContainer.make(
                            view,
                            null,
                            getString(R.string.text_document_added),
                            0,
                            null,
                            null,
                            null
                        ).show()
                        navigator().popFragment()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * performClick re-runs the button's click listener, which resubmits the current
     * extractedSnils.
     */
    fun dismissAndRetry(dialog: Dialog) {
        dialog.dismiss()
        binding.btnLoadSnils.performClick()
    }

    companion object {
        const val FRAGMENT_RESULT_KEY = "snils_fragment"
        const val FRAGMENT_RESULT_BUNDLE = "snils_added"
        private const val KEY_ARG_SNILS = "key_arg_snils"

        /**
         * Missing arguments, or arguments without a stored state, fall back to ProfileFlow with an
         * empty SNILS.
         */
        private fun fromArgs(args: Bundle?): SnilsFlowState {
            args?.getParcelableModel(KEY_ARG_SNILS, SnilsFlowState::class.java)?.let { return it }
            return SnilsFlowState.ProfileFlow("")
        }

        /**
         * Stores the state under the same key that fromArgs reads.
         */
        fun getArgs(flowState: SnilsFlowState) = Bundle().apply {
            putParcelable(KEY_ARG_SNILS, flowState)
        }
    }
}
