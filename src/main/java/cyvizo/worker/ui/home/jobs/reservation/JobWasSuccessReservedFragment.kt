/*
 * Shows the confirmation screen after a job reservation, built from a job model, an optional
 * status and a job count that the companion's args() packs into the fragment arguments.
 * onViewCreated reads those arguments, hides every advice block through clearAllAdvices, then
 * shows only the blocks chosen by the status and the model's isOperatorApproval flag. The same
 * method wires the buttons and the header back action, and it observes the activity-scoped
 * InstructionViewModel to open support, legal links or the schedule, or to place a call. Binding
 * must be assigned before clearAllAdvices runs, and clearAllAdvices must run before the status
 * branch, or the branch would show blocks on top of the layout defaults.
 */
package cyvizo.worker.ui.home.jobs.reservation

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentJobWasReservedSuccessBinding
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.map.HomeFragment
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.ui.schedule.jobcard.instructions.InstructionViewModel
import cyvizo.worker.ui.schedule.model.ShowScreenModel
import cyvizo.worker.ui.schedule.model.StatusTypeModel
import cyvizo.worker.ui.schedule.states.ShowScreenViewState
import cyvizo.worker.ui.view.CustomTypefaceSpan
import cyvizo.worker.utils.PluralsRules
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.popTo
import cyvizo.worker.utils.extensions.replacePercent
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.jobs.ReserveViewModel
import cyvizo.worker.viewmodel.schedule.ScrollToViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Dialog-style fragment whose back handling and navigation pop a fixed number of fragments off the
 * navigator stack rather than returning to one named screen.
 */
class JobWasSuccessReservedFragment : BaseDialogFragment(R.layout.fragment_job_was_reserved_success) {

    companion object {

        private const val KEY_STATUS = "KEY_STATUS"
        private const val KEY_JOB_SIZE = "KEY_JOB_SIZE"
        private const val KEY_JOB_MODEL = "KEY_JOB_MODEL"

        /**
         * Bundle.getInt yields 0 when the key is absent, so a missing count reaches the plural
         * helpers as 0.
         */
        private fun Bundle.jobSizeFromArgs() =
            this.getInt(KEY_JOB_SIZE)

        /**
         * The non-null assertion throws if the model is absent; args() always stores it.
         */
        private fun Bundle.modelFromArgs() =
            this.getParcelableModel(KEY_JOB_MODEL, JobModel::class.java)!!

        /**
         * The status is written only when it is non-null, so a null status leaves KEY_STATUS out
         * of the bundle entirely.
         */
        fun args(jobModel: JobModel, status: StatusTypeModel?, jobSize: Int) = Bundle().apply {
            this.putParcelable(KEY_JOB_MODEL, jobModel)
            this.putInt(KEY_JOB_SIZE, jobSize)
            status?.let {
                this.putParcelable(KEY_STATUS, status)
            }
        }
    }

    /**
     * Both fields are filled from the arguments at the start of onViewCreated and are only read
     * afterwards.
     */
    private var status: StatusTypeModel? = null
    private var jobSize: Int? = null

    /**
     * Activity-scoped, so these view models are shared with the other screens hosted by the same
     * activity.
     */
    private val viewModel by activityViewModel<ReserveViewModel>()
    private lateinit var binding: FragmentJobWasReservedSuccessBinding
    private val scrollVM by activityViewModel<ScrollToViewModel>()
    private val instructionViewModel by activityViewModel<InstructionViewModel>()

    private fun Bundle.statusFromArgs() =
        this.getParcelableModel(KEY_STATUS, StatusTypeModel::class.java)

    /**
     * Removes three fragments at once and returns true so the back event counts as handled.
     */
    override fun handleBackPress(): Boolean {
        navigator().popFragments(3)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentJobWasReservedSuccessBinding.bind(view)
        val model = requireArguments().modelFromArgs()
        status = requireArguments().statusFromArgs()
        jobSize = requireArguments().jobSizeFromArgs()
        // Called right after binding is assigned, because it touches the binding's views.
        clearAllAdvices()
        // On click the scroll target is published first, then navigation happens and the schedule
        // tab is selected once the stack is back at HomeFragment.
        binding.btnOpenSchedule.setOnClickListener {
            scrollVM.notifyShouldScrollToPosition(model.id)
            viewModel.navigateToSchedule(model.id)
            navigator().popTo(requireActivity(), HomeFragment::class.java)
            (requireActivity() as HomeActivity).selectSchedule()
        }
        // Each text fills its placeholder with a singular or plural word picked from jobSize; the
        // non-null assertion holds because jobSize was set above.
        binding.txtAfterDoccheckDescription.text =
            getString(R.string.check_coordinator).replacePercent(getString(PluralsRules.oneOrManyJobs(jobSize!!)))
        binding.txtCallCoordinator.text = getString(R.string.call_coordinator_advice).replacePercent(getString(PluralsRules.oneOrManyJobs(jobSize!!)))
        binding.txtApproveCoordinator.text = getString(R.string.get_approve_after_call).replacePercent(getString(PluralsRules.oneOrManyJobs(jobSize!!)))
        binding.txtApproveDocuments.text = getString(R.string.processing_docs_in_approve).replacePercent(getString(PluralsRules.oneOrManyJobs(jobSize!!)))
        // Uses the oneOrManyJobsConfirm variant, unlike the four texts above it.
        binding.txtCallCoordinatorDoccheck.text = getString(R.string.call_coordinator_doccheck).replacePercent(getString(PluralsRules.oneOrManyJobsConfirm(jobSize!!)))
        // The branches are tested in order. BOOKED and DOC_CHECKED are each split by
        // isOperatorApproval, MULTI ignores that flag, and a null or any other status falls to the
        // final else.
        if (status == StatusTypeModel.BOOKED && model.isOperatorApproval.not()) {
            binding.txtCancelHeader.text = getString(R.string.current_schedule_title)
            binding.txtCancelHeaderEmoji.text = getString(R.string.today_emoji)
            binding.layoutComeInAdvance.show()
            binding.layoutScheduleConfirmed.show()
            binding.layoutPhoneCoordinator.show()
        } else if (status == StatusTypeModel.DOC_CHECKED && model.isOperatorApproval.not()) {
            binding.txtCancelHeader.text = getString(R.string.see_reservation_card)
            binding.txtCancelHeaderEmoji.text = getString(R.string.star_emoji)
            binding.layoutCheckingDocument.show()
            binding.layoutApproveDocuments.show()
            binding.layoutPhoneCoordinator.show()
        } else if (status == StatusTypeModel.BOOKED && model.isOperatorApproval) {
            binding.txtCancelHeader.text = getString(R.string.now_about_schedule_confirm_title)
            binding.txtCancelHeaderEmoji.text = getString(R.string.checked_mark_emoji)
            binding.layoutCallCoordinator.show()
            binding.layoutCoordinatorNotAnswer.show()
            binding.layoutApproveCoordinator.show()
            binding.layoutPhoneCoordinator.show()
            binding.btnOpenSchedule.hide()
            binding.btnCallCoordinator.show()
            binding.btnCallCoordinator.setOnClickListener {
                // When the model has no phone, the fixed number in the literal is dialled instead.
                call(model.phone ?: "88000000000")
            }
        } else if (status == StatusTypeModel.DOC_CHECKED && model.isOperatorApproval) {
            binding.txtCancelHeader.text = getString(R.string.see_card_reserved)
            binding.txtCancelHeaderEmoji.text = getString(R.string.star_emoji)
            // Replaces the pluralized text set earlier with the raw string that has no
            // substitution.
            binding.txtAfterDoccheckDescription.text = getString(R.string.check_coordinator)
            binding.layoutCheckingDocument.show()
            binding.layoutCallCoordinatorDoccheck.show()
            binding.layoutApproveCoordinator.show()
            binding.layoutPhoneCoordinator.show()
        } else if (status == StatusTypeModel.MULTI) {
            binding.txtCancelHeader.text = getString(R.string.reserve_second_title)
            binding.txtCancelHeaderEmoji.text = getString(R.string.star_emoji)
            binding.layoutMultiSelectionConfirm.show()
            binding.llMutliSelectedAdviceCoordinator.show()
            binding.llMultiSelectedInstructions.show()
            binding.llMultiSelectedInfo.show()
        } else {
            binding.txtCancelHeaderEmoji.text = getString(R.string.confetti_emoji)
            binding.layoutComeInAdvance.show()
            binding.layoutScheduleConfirmed.show()
            binding.layoutPhoneCoordinator.show()
            binding.layoutCheckingDocument.hide()
            binding.layoutCallCoordinator.hide()
            binding.layoutCoordinatorNotAnswer.hide()
        }
        // A model with more than one date time pops four fragments, otherwise three. For example,
        // two date times pop 4 and one pops 3.
        binding.cancelJobHeader.setBackClickListener {
            if (model.dateTimes.size > 1) {
                navigator().popFragments(4)
            } else {
                navigator().popFragments(3)
            }
        }
        // LinkedHashSet drops duplicate document types while keeping their first-seen order before
        // they are joined with commas.
        LinkedHashSet(model.documents).joinToString(", ") { type: DocumentGroupType ->
            type.toUINameInReserved()
        }
        binding.txtPickDocumentsInReserved.text = getString(R.string.documents_list_reserved)
        // Bold typeface spans the whole text, and a red foreground spans indices 15 to 27. The
        // font assertion throws if R.font.noto_sans_bold fails to load.
        val titleMarker = SpannableString("Нажмите кнопку «Я на месте», когда придёте.").apply {
            val NOTOSANS_BOLD = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
            setSpan(CustomTypefaceSpan("", NOTOSANS_BOLD!!), 0, this.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(ForegroundColorSpan(getContextCompatColor(R.color.red)), 15, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // Bound to viewLifecycleOwner, so the observer stops once this fragment's view is
        // destroyed.
        instructionViewModel.instructionEmitter.observe(viewLifecycleOwner) { viewState: ShowScreenViewState ->
            when (val state = viewState.state) {
                is ShowScreenModel.Support -> navigator().pushFragment(SupportFragment())
                is ShowScreenModel.CallToCoordinator -> call(state.phone)
                is ShowScreenModel.OpenLink -> navigator().pushFragment(BaseLegalFragment.newInstance(state.url))
                is ShowScreenModel.OpenSchedule -> {
                    // This path mirrors the schedule button but does not publish a scroll target
                    // or call navigateToSchedule.
                    navigator().popTo(requireActivity(), HomeFragment::class.java)
                    (requireActivity() as HomeActivity).selectSchedule()
                }
            }
        }
    }

    /**
     * Restores the base state: every optional block and the call button are hidden and the
     * schedule button is shown, so each status branch only needs to show its own blocks.
     */
    private fun clearAllAdvices() {
        binding.layoutPhoneCoordinator.hide()
        binding.layoutComeInAdvance.hide()
        binding.layoutScheduleConfirmed.hide()
        binding.layoutCheckingDocument.hide()
        binding.layoutApproveCoordinator.hide()
        binding.layoutCoordinatorNotAnswer.hide()
        binding.layoutMultiSelectionConfirm.hide()
        binding.layoutCallCoordinator.hide()
        binding.llMutliSelectedAdviceCoordinator.hide()
        binding.llMultiSelectedInstructions.hide()
        binding.llMultiSelectedInfo.hide()
        binding.layoutApproveDocuments.hide()
        binding.layoutCallCoordinatorDoccheck.hide()
        binding.btnCallCoordinator.hide()
        binding.btnOpenSchedule.show()
    }
}
