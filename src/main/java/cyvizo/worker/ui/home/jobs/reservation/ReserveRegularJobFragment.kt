/*
 * A dialog screen that shows one job to a worker and lets them request an interview for it. The
 * job travels as a Parcelable in the argument bundle: toArgs writes it and jobFromArguments reads
 * it back. onViewCreated fills the header, logo, address and distance, then counts the job's
 * document groups against the user's document states to decide whether the reserve button is
 * enabled. It then listens to two activity-scoped view models. Document changes recompute the
 * count and the button; the interview-request outcome either restores the button or stores the
 * returned job and moves to the confirmation screen.
 */
package cyvizo.worker.ui.home.jobs.reservation

import app.analytics.events.WButtonsBookingActionReport
import app.analytics.events.WButtonsBookingJobReport
import android.os.Bundle
import android.view.View
import cyvizo.worker.GlideApp
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.databinding.FragmentReserveJobForFullTimerBinding
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.base.BaseGeolocationDialogFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.interview.main.InterviewRequestSentFragment
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.profile.documents.DocumentsListFragment
import cyvizo.worker.ui.profile.documents.models.DocumentListFlowState
import cyvizo.worker.utils.DocumentUtils
import cyvizo.worker.utils.DocumentUtils.DocumentState.APPROVED
import cyvizo.worker.utils.DocumentUtils.DocumentState.WAITING
import cyvizo.worker.utils.extensions.distanceToInMeters
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.enable
import cyvizo.worker.utils.extensions.formatToKmOrMeter
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.interview.InterviewViewModel
import cyvizo.worker.viewmodel.jobs.DocumentsViewModel
import cyvizo.worker.viewmodel.jobs.JobMapViewModel
import cyvizo.worker.viewmodel.jobs.ReserveViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ReserveRegularJobFragment : BaseGeolocationDialogFragment(R.layout.fragment_reserve_job_for_full_timer) {

    companion object {

        /**
         * Both toArgs and jobFromArguments use this key, so a bundle is only readable if it was
         * built by toArgs.
         */
        private const val ARGS_DATA = "data"

        /**
         * Returns null when the bundle holds no job under the key; onViewCreated turns that null
         * into an exception.
         */
        fun jobFromArguments(args: Bundle): JobModel? {
            return args.getParcelableModel(ARGS_DATA, JobModel::class.java)
        }

        fun toArgs(model: JobModel): Bundle {
            return Bundle().apply {
                putParcelable(ARGS_DATA, model)
            }
        }
    }

    private val userDataHolder: UserDataHolder by inject()

    private val documentsUtils: DocumentUtils by inject()

    override fun isBottomBarShowed() = false

    private lateinit var binding: FragmentReserveJobForFullTimerBinding

    private lateinit var model: JobModel

    private val documentsViewModel by activityViewModel<DocumentsViewModel>()

    private val jobMapViewModel by activityViewModel<JobMapViewModel>()

    private val interviewViewModel by activityViewModel<InterviewViewModel>()

    private val reserveViewModel by activityViewModel<ReserveViewModel>()

    /**
     * True only when the job's document groups include MEDICAL; updateLmkState uses it to show or
     * hide the medical block.
     */
    private fun hasLmk(): Boolean {
        return model.documents.contains(DocumentGroupType.MEDICAL)
    }

    /**
     * A user without a profile gets an enabled button and skips both the document check and the
     * interview override. Example: a job with three groups whose states are APPROVED, WAITING and
     * something else counts 1, so the required-docs row and dividers are shown and the button is
     * disabled.
     */
    private fun setupButtonViewState() {
        if (!userDataHolder.hasProfile()) {
            binding.btnReserveJob.enable()
            return
        }

        val existsRequiredDocuments =
            model
                .documents
                .count { !listOf(APPROVED, WAITING).contains(documentsUtils.getGroupTypeState(it)) }
        if (existsRequiredDocuments > 0) {
            binding.llRequiredDocsInReserver.show()
            binding.divider.show()
            binding.dividerDocs.show()
            binding.btnReserveJob.disable()
        } else {
            binding.llRequiredDocsInReserver.hide()
            binding.dividerDocs.hide()
            binding.divider.hide()
            binding.btnReserveJob.enable()
        }
        // Runs after the enable/disable above, so a job with an interview always ends with a
        // disabled button and the "sent" text, whatever its documents.
        if (model.hasInterview) updateInterviewState()
    }

    private fun setupDocumentsCount() {
        updateLmkState()
        val docsCount =
            model
                .documents
                .count { listOf(APPROVED, WAITING).contains(documentsUtils.getGroupTypeState(it)) }
        // Shown as satisfied/total, e.g. two of three groups approved or waiting gives "2/3"; a
        // job with no document groups shows "0/0".
        binding.txtReserveDocsCount.text = "$docsCount/${model.documents.size}"
    }

    /**
     * The else branch matters when this is called after a successful request with the replaced
     * model; it restores the normal reserve label and enables the button.
     */
    private fun updateInterviewState() {
        binding.btnReserveJob.show()

        if (model.hasInterview) {
            binding.btnReserveJob.disable()
            binding.btnReserveJob.setText(R.string.reserve_send_interview)
        } else {
            binding.btnReserveJob.enable()
            binding.btnReserveJob.setText(R.string.map_reserve)
        }
    }

    private fun updateLmkState() {
        // Checks userProfile for null rather than hasProfile, so a missing profile object hides
        // the medical block.
        if (userDataHolder.userProfile == null) {
            binding.llLmk.visibility = View.GONE
            return
        }

        binding.llLmk.visibility = if (hasLmk()) View.VISIBLE else View.GONE
    }

    override fun onGeoLocationChanged(latLng: AppLatLng) {
        super.onGeoLocationChanged(latLng)

        // Location callbacks can arrive while the fragment is not attached, and requireContext
        // would throw then; such updates are skipped.
        if (isAdded) {
            // Index 0 and index 1 of locationAlternative are used as latitude and longitude, so
            // the array needs at least two entries.
            val locationAlt = model.workplace.locationAlternative
            val distanceValue = latLng.distanceToInMeters(
                LatLng(locationAlt[0], locationAlt[1])
            ).formatToKmOrMeter(requireContext(), R.string.reserve_distance_meters, R.string.reserve_distance_km)

            binding.txtToClientClientDistance.show()
            binding.txtToClientClientDistance.text = distanceValue
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentReserveJobForFullTimerBinding.bind(view)

        // Everything below reads model, so it must be assigned first. A missing job fails fast
        // instead of producing a half-filled screen.
        model = jobFromArguments(requireArguments())
            ?: throw Exception("ReserveRegularJobFragment job model is null")

        // The reserve view model is activity-scoped, so other screens in the same activity see
        // this job.
        reserveViewModel.setModel(model)

        binding.txtJobNameForRegularReserve.text = model.customName

        binding.llRequiredDocsInReserver.setSingleClickListener {
            navigator().pushFragment(
                DocumentsListFragment.newInstance(
                    DocumentListFlowState.ReservationDocumentListFlow(
                        documentsUtils.getIncompleteDocsMapForReservation(model.documents),
                        ReserveRegularJobFragment::class.java
                    )
                )
            )
        }

        binding.reserveHeader.setBackClickListener {
            navigator().popFragment()
        }

        GlideApp.with(requireContext())
            .load(model.brandModel?.logoUrl)
            .placeholder(R.drawable.vector_logo)
            .into(binding.imgClientLogoInList)

        // Applies the cached fix at once so the distance appears without waiting for the next
        // location update; until then the distance field stays as the layout sets it.
        ApplicationLocationManager.lastKnownLocation?.let { onGeoLocationChanged(it) }

        binding.txtClientNameInList.text = model.workplace.client.title

        binding.txtToClientClientFullAddress.text = model.workplace.address.fullAddress()

        // Observing with viewLifecycleOwner ties the callbacks to the view, so they stop when the
        // view is destroyed.
        documentsViewModel.emitterChangedLiveData.observe(viewLifecycleOwner) {
            setupDocumentsCount()
            setupButtonViewState()
        }
        // The loading animation is hidden for every outcome; the button is re-enabled only on
        // failure.
        jobMapViewModel.postInterviewEmitter.observe(viewLifecycleOwner) { outcome ->
            binding.reserveJobAnimationView.hide()

            when (outcome) {
                is Outcome.Failure -> {
                    binding.btnReserveJob.enable()

                    if (outcome.e.shouldShowNoInternetConnection()) {
                        // The retry repeats the same steps as a button click (request, show
                        // animation, disable) so the screen stays consistent.
                        showNoInternetConnectionDialog { dialog ->
                            dialog.dismiss()
                            jobMapViewModel.sendInterviewRequest(model)
                            binding.reserveJobAnimationView.show()
                            binding.btnReserveJob.disable()
                        }
                    } else {
                        outcome.e.makeSnackbarToUser(binding.reserveHeader)
                    }
                }
                is Outcome.Success -> {
                    interviewViewModel.getInterviews()

                    // The cast throws if the success payload is not a JobModel. The new model then
                    // drives updateInterviewState and later clicks.
                    model = outcome.data as JobModel
                    MetricaReporter.sendReport(WButtonsBookingActionReport())

                    updateInterviewState()

                    navigator().pushFragment(InterviewRequestSentFragment())
                }
                else -> Unit
            }
        }

        // Called directly so the counts and button are correct even before the documents LiveData
        // emits.
        setupDocumentsCount()
        setupButtonViewState()

        // The button is disabled right after sending, so only one request is in flight until the
        // outcome observer re-enables it.
        binding.btnReserveJob.setSingleClickListener {
            MetricaReporter.sendReport(WButtonsBookingJobReport())
            jobMapViewModel.sendInterviewRequest(model)
            binding.reserveJobAnimationView.show()
            binding.btnReserveJob.disable()
        }

        updateLmkState()
        // Opens a legal/web page built from UrlProvider's medical-documents address, reached from
        // the medical block shown by updateLmkState.
        binding.btnInteresting.setOnClickListener {
            navigator().pushFragment(
                BaseLegalFragment.newInstance(UrlProvider.howToGetMedicalDocuments())
            )
        }
    }
}
