/*
 * Shows one scheduled job to the worker: title, client, address and distance, a static map pin,
 * required documents, payment, description, countdown, review and a state block with action
 * buttons. ScheduleDetailsViewModel owns the state. onViewCreated sends it the ScheduleModel from
 * the arguments as InitScreen, and each Content state re-runs the setup methods, then calls
 * initScreen when isInit is set or updateContent otherwise. Taps, callbacks from
 * ViewBlockStateUniversal and location changes become ScheduleDetailsAction values sent back to
 * the view model, whose side effects drive navigation, dialogs and calls. JobDelayedViewModel and
 * InstructionViewModel are shared with the activity, and SameJobViewModel feeds the similar-jobs
 * row. Map lifecycle is forwarded from onStart and onStop, and the GPS listener added in setupView
 * is removed in onDestroyView.
 */
package cyvizo.worker.ui.schedule.jobcard

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.PointF
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.ui_view.ViewProvider

import java.lang.ref.WeakReference
import java.util.TimeZone

import app.analytics.events.JobListSource

import cyvizo.worker.AppPreferences
import cyvizo.worker.GlideApp
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.databinding.FragmentJobCardFromScheduleBinding
import cyvizo.worker.domain.models.schedule.ConfirmPhotoModel
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.base.BaseGeolocationDialogFragment
import cyvizo.worker.ui.common.HorizontalItemOffsetDecoration
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.jobs.JobsListBottomFragment
import cyvizo.worker.ui.home.jobs.SameJobsAdapter
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.ui.schedule.jobcard.instructions.InstructionDetailFragment
import cyvizo.worker.ui.schedule.jobcard.instructions.InstructionViewModel
import cyvizo.worker.ui.schedule.jobcard.models.ClientCard
import cyvizo.worker.ui.schedule.jobcard.models.ScheduleDetailsAction
import cyvizo.worker.ui.schedule.jobcard.models.ScheduleDetailsSideEffect
import cyvizo.worker.ui.schedule.jobcard.models.ScheduleDetailsState
import cyvizo.worker.ui.schedule.model.InstructionModel
import cyvizo.worker.ui.schedule.model.ShowScreenModel
import cyvizo.worker.ui.schedule.model.StatusTypeModel
import cyvizo.worker.ui.schedule.states.cancel.StartCancellationFlowFragment
import cyvizo.worker.ui.view.home.ViewSingleDocumentInJob
import cyvizo.worker.ui.view.jobcard.models.PaymentContent
import cyvizo.worker.ui.view.map.ClusterSinglePinView
import cyvizo.worker.ui.view.schedule.ViewTimerElapsed
import cyvizo.worker.ui.view.schedule.states.ViewBlockEnableGeoLocation
import cyvizo.worker.ui.view.schedule.states.ViewBlockStateUniversal
import cyvizo.worker.utils.DocumentUtils
import cyvizo.worker.utils.Link
import cyvizo.worker.utils.NightModeUtils
import cyvizo.worker.utils.extensions.checkIfAttached
import cyvizo.worker.utils.extensions.copyToClipboard
import cyvizo.worker.utils.extensions.distanceToInMeters
import cyvizo.worker.utils.extensions.formatToJobPickTime
import cyvizo.worker.utils.extensions.formatToKmOrMeter
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.getWidthAndHeightOfScreen
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.openExternalMapApplication
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.trimEndSpanned
import cyvizo.worker.utils.map.PinUtils
import cyvizo.worker.utils.salary.ScheduleSalaryHelper
import cyvizo.worker.viewmodel.jobs.SameJobViewModel
import cyvizo.worker.viewmodel.schedule.JobDelayedViewModel

import net.cachapa.expandablelayout.ExpandableLayout

import pub.devrel.easypermissions.EasyPermissions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implementing the universal state block's listener lets its banner buttons report here.
 * Permission requests and location updates come from BaseGeolocationDialogFragment.
 */
class ScheduleDetailsFragment :
    BaseGeolocationDialogFragment(R.layout.fragment_job_card_from_schedule),
    ViewBlockStateUniversal.IViewBlockStateButtonListener {

    /**
     * Injected through Koin. userDataHolder supplies the worker's own documents, which setupView
     * compares with each job's required documents.
     */
    private val userDataHolder: UserDataHolder by inject()

    private val documentsUtils: DocumentUtils by inject()

    private val preferences: AppPreferences by inject()

    /**
     * viewModel and sameJobsViewModel are scoped to this fragment. instructionViewModel and
     * delayedViewModel are scoped to the activity, so events posted on them by other screens, such
     * as the instruction dialog, arrive here.
     */
    private val viewModel: ScheduleDetailsViewModel by viewModel()
    private val instructionViewModel: InstructionViewModel by activityViewModel()
    private val sameJobsViewModel: SameJobViewModel by viewModel()
    private val delayedViewModel: JobDelayedViewModel by activityViewModel()

    /**
     * Bound in onViewCreated. Any access before that throws.
     */
    private lateinit var binding: FragmentJobCardFromScheduleBinding
    /**
     * Running rotation animators for the three section arrows. Each one is stored by the callback
     * that setupView passes to initExpandableLayout.
     */
    private var arrowDetailsRotationAnimator: Animator? = null
    private var arrowDocumentsRotationAnimator: Animator? = null
    private var arrowPaymentsRotationAnimator: Animator? = null
    /**
     * Created in setupView only when the RecyclerView has no adapter yet. initScreen's observer
     * submits lists to it, so setupView must run first. The Content branch ensures this by calling
     * setupView before initScreen.
     */
    private lateinit var sameJobsAdapter: SameJobsAdapter
    /**
     * Starts as the manager's last known location and is replaced in onGeoLocationChanged. While
     * it is null, setupView hides the distance text and banner clicks send null.
     */
    private var latLng: AppLatLng? = ApplicationLocationManager.lastKnownLocation

    /**
     * Pixel width of one document tile, recalculated on every setupView call.
     */
    private var sizeOfSingleObject = 0

    /**
     * Set from the arguments in onViewCreated. When true, closing or going back also selects the
     * profile tab in HomeActivity.
     */
    private var shouldNavigateBackToNotifications = false

    /**
     * Pending callbacks on this handler are dropped in onStop.
     */
    private val mapOnStartHandler = Handler()

    // One listener per fragment: every Content state registers it again, and the set keeps it once.
    private val gpsStateListener = object : ApplicationLocationManager.IGpsStateChangeAware {
        // Called by the location manager when GPS is switched on or off, so the view model
        // re-checks the geo state while the screen is open.
        override fun onStateChanged(isGpsEnabled: Boolean) {
            viewModel.uiAction(ScheduleDetailsAction.ReloadGeoState)
        }
    }

    @Suppress("LongMethod", "MethodLength")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentJobCardFromScheduleBinding.bind(view)

        // BackBtnPressed goes to the view model first. The profile tab switch then happens in the
        // same click.
        binding.llClose.setSingleClickListener {
            viewModel.uiAction(ScheduleDetailsAction.BackBtnPressed)
            if (shouldNavigateBackToNotifications) {
                (requireActivity() as HomeActivity).selectProfile()
            }
        }

        // Assigned after the close listener is set, but before any click can run, so the listener
        // always reads the value from the arguments.
        shouldNavigateBackToNotifications =
            ScheduleDetailsFragment.shouldNavigateBackToNotifications(requireArguments())

        // Only a successful delay report is handled: it reloads the model and shows a confirmation
        // dialog whose single button dismisses it. Other outcomes are ignored.
        delayedViewModel.emitter.observe(viewLifecycleOwner) { outcome ->
            if (outcome is Outcome.Success) {
                viewModel.uiAction(ScheduleDetailsAction.ReloadModel)
                CustomDialogCreator.makeDialog(
                    requireActivity(),
                    "Мы всё отправили",
                    "Работодатель получит уведомление. Сообщите, когда будете на месте.",
                    CustomDialogCreator.ButtonData("Закрыть") { it.dismiss() },
                    null,
                    null,
                    getString(R.string.emoji_sent_everything)
                )
            }
        }

        // Screens requested by the instruction dialog: support, a call to the given phone, a legal
        // page for the URL, or clearing the navigator's stack.
        instructionViewModel.instructionEmitter.observe(viewLifecycleOwner) {
            when (val state = it.state) {
                is ShowScreenModel.Support -> navigator().pushFragment(SupportFragment())
                is ShowScreenModel.CallToCoordinator -> call(state.phone)
                is ShowScreenModel.OpenLink -> navigator().pushFragment(BaseLegalFragment.newInstance(state.url))
                is ShowScreenModel.OpenSchedule -> navigator().clearStack()
            }
        }

        // Every Content state re-runs all setup methods with the full model, so each must be safe
        // to repeat. That is why they clear, hide or show views instead of only appending.
        viewModel.state.observe(viewLifecycleOwner) { scheduleDetailsState ->
            when (scheduleDetailsState) {
                is ScheduleDetailsState.Content -> {
                    // setupView, called below, overwrites this. It recomputes the text from
                    // latLng, or hides the view when latLng is null.
                    binding.txtToClientDistanceBottom.text = scheduleDetailsState.distance.formatToKmOrMeter(
                        context = requireContext(),
                        metersRes = R.string.meters,
                        kmRes = R.string.kilometers
                    )
                    binding.txtToClientDistanceBottom.show()

                    // setupTopView runs after this and renders the description again with the link
                    // movement method, so its text is what stays on screen.
                    setupAdditionalInfoState(scheduleDetailsState.model)
                    setupTopView(scheduleDetailsState.model)
                    setupSalaryBlock(scheduleDetailsState.paymentContent)
                    setupView(scheduleDetailsState.model)
                    setupClientCard(scheduleDetailsState.clientCard)
                    setupCorrectGeoState(scheduleDetailsState.isShouldShowWrongGeoStateBanner)

                    // On the first Content, initScreen wires the map, listeners and similar-jobs
                    // request once, and the state block keeps animating progress. Later states
                    // refresh the review and state block through updateContent, which also stops
                    // the progress.
                    if (scheduleDetailsState.isInit) {
                        initScreen(scheduleDetailsState.model)
                    } else {
                        updateContent(scheduleDetailsState.model)
                    }
                }

                is ScheduleDetailsState.ErrorToGetSchedule -> {
                    // A network failure shows a dialog whose button retries loading by scheduleId.
                    // Any other error becomes a snackbar anchored to the buttons block. Progress
                    // stops in both cases.
                    if (scheduleDetailsState.throwable.shouldShowNoInternetConnection()) {
                        showNoInternetConnectionDialog {
                            it.dismiss()
                            viewModel.getScheduleById(scheduleDetailsState.scheduleId)
                        }
                    } else {
                        scheduleDetailsState.throwable.makeSnackbarToUser(binding.blockWithButtons)
                    }
                    binding.viewBlockStateUniversal.stopProgress()
                }
            }
        }
        // One-shot effects from the view model. Navigation effects use the navigator; calls go
        // through the base class.
        viewModel.sideEffect.observe(viewLifecycleOwner) {
            when (it) {
                is ScheduleDetailsSideEffect.NavigateBack -> navigator().popFragment()
                is ScheduleDetailsSideEffect.ShowDialog -> {
                    // Any result already stored under the QR code key is cleared before the
                    // listener is set. Otherwise a stored result would be delivered at once and
                    // close the banner before the dialog was used.
                    clearFragmentResult("QR_CODE_FRAGMENT_RESULT_KEY")
                    setFragmentResultListener("QR_CODE_FRAGMENT_RESULT_KEY") { _, _ ->
                        viewModel.uiAction(ScheduleDetailsAction.CloseQrCodeBanner)
                    }
                    it.dialog.show(
                        requireActivity().supportFragmentManager,
                        it.dialog.tag
                    )
                }

                is ScheduleDetailsSideEffect.Navigation -> navigator().pushFragment(it.destination)
                is ScheduleDetailsSideEffect.Call -> call(it.phone)
                is ScheduleDetailsSideEffect.CallToCallCenter -> callToTheCallCenter()
            }
        }

        // The loader is visible only while a Progress outcome has loading set to true. Every other
        // outcome hides it.
        viewModel.loaderLiveData.observe(viewLifecycleOwner) { outcome ->
            if (outcome is Outcome.Progress) {
                binding.commonAnimationView.visibility = if (outcome.loading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                binding.commonAnimationView.visibility = View.GONE
            }
        }

        // Starts the flow with the model from the arguments. getFromArgs throws if the fragment
        // was created without getArgs.
        viewModel.uiAction(ScheduleDetailsAction.InitScreen(getFromArgs(requireArguments())))
    }

    /**
     * One-time setup on the first Content state: map pin and camera, progress animation, the
     * optional instruction dialog, the similar-jobs request, and result and click listeners bound
     * to this first model.
     */
    private fun initScreen(model: ScheduleModel) {
        initMapView(model)
        // The animation keeps running until updateContent or an error state calls stopProgress.
        binding.viewBlockStateUniversal.animateProgress()

        val isInstruction = isInstructionFromArgs(requireArguments())
        // Opened with isInstruction, the fragment shows the instruction dialog. needCoordinator is
        // true only when the job's clientId is in UrlProvider.coordinatorIdList, and the required
        // documents come from the model.
        if (isInstruction) {
            InstructionDetailFragment().apply {
                arguments = InstructionDetailFragment.putArgs(
                    InstructionModel(
                        isBooked = false,
                        needCoordinator = UrlProvider.coordinatorIdList
                            .contains(model.clientId),
                        phone = model.phone,
                        requiredDocs = model.documents
                    )
                )
            }.show(requireActivity().supportFragmentManager, "IDF")
        }

        // Registered once, here. The container is shown only after the list has been applied and
        // holds at least one item. Nothing here hides it again.
        sameJobsViewModel.getSameJobsEmitter().observe(viewLifecycleOwner) { outcome ->
            if (outcome is Outcome.Success) {
                sameJobsAdapter.submitList(outcome.data.data) {
                    if (sameJobsAdapter.itemCount > 0) {
                        binding.llSameJobsContainer.show()
                    }
                }
            }
        }
        // Similar jobs are requested, with 4 as the second argument, only when the model has a
        // referenceJobId. Otherwise the row keeps its layout visibility.
        model.referenceJobId?.let {
            sameJobsViewModel.getSimilarJobs(it, 4)
        }

        // Both listener sets capture this first model. Later Content states do not rebind them, so
        // they keep reading its id, phone, status and address.
        setResultListeners(model)
        setClickListeners(model)

        binding.rvJobsListSameJobs.setHasFixedSize(true)
        // The map only pictures the pin. llOpenGeoCoordBottomSheet opens an external map app
        // instead.
        binding.mapJobCardFromSchedule.setNoninteractive(true)
    }

    /**
     * Each key is cleared before its listener is set, so a result left from an earlier visit is
     * not delivered immediately.
     */
    private fun setResultListeners(model: ScheduleModel) {
        clearFragmentResult("confirm_photo_fragment")
        setFragmentResultListener("confirm_photo_fragment") { _, bundle ->
            val shouldRequestData =
                bundle.getBoolean("FRAGMENT_HAS_CONFIRM_PHOTO_RESULT_BUNDLE_KEY", false)
            // A reload happens only when the confirm-photo screen reports a result and the
            // captured model had no completeDoc. With completeDoc present, the result is ignored.
            if (model.completeDoc == null && shouldRequestData) {
                viewModel.getScheduleById(model.id, true)
            }
        }

        clearFragmentResult("send_review_fragment")
        // When a review was sent, this thanks the user and reloads the model so the review block
        // shows the new review.
        setFragmentResultListener("send_review_fragment") { _, bundle ->
            if (bundle.getBoolean("FRAGMENT_SEND_REVIEW_RESULT_KEY", false)) {
                Snackbar.make(
                    binding.mapJobCardFromSchedule,
                    getString(R.string.thank_you_for_your_feedback),
                    Snackbar.LENGTH_SHORT
                ).show()
                viewModel.uiAction(ScheduleDetailsAction.ReloadModel)
            }
        }
    }

    private fun setClickListeners(model: ScheduleModel) {
        binding.flCopyLocation.setSingleClickListener {
            // Copies the full address to the clipboard under the label "label" and confirms with a
            // short snackbar.
            requireContext().copyToClipboard(model.workplace.address.fullAddress(), "label")
            Snackbar.make(
                binding.flCopyLocation, "Адрес скопирован",
                Snackbar.LENGTH_SHORT
            ).show()
        }
        // While the job is not DOC_CHECKED, CANCELLED or FAILED and has a phone, this calls that
        // phone. Every other case opens support.
        binding.buttonAskQuestion.setOnClickListener {
            if (model.status != StatusTypeModel.DOC_CHECKED &&
                model.status != StatusTypeModel.CANCELLED &&
                model.status != StatusTypeModel.FAILED
            ) {
                if (model.phone.isNotEmpty()) {
                    call(model.phone)
                } else {
                    navigator().pushFragment(SupportFragment())
                }
            } else {
                navigator().pushFragment(SupportFragment())
            }
        }
    }

    /**
     * Shows the enable-geolocation block only when the state asks for it and permissions or GPS
     * are missing; otherwise it empties the container. Example: flag true, permissions granted,
     * GPS off gives the TURNED_OFF_GPS variant.
     */
    private fun setupCorrectGeoState(isShouldShowWrongGeoState: Boolean) {
        // Returns when the fragment is not added, because requireActivity and requireContext below
        // would throw.
        if (!isAdded) return
        if (isShouldShowWrongGeoState) {
            val hasPermissions = EasyPermissions.hasPermissions(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            val gpsEnabledState = ApplicationLocationManager.getGpsEnabledState(requireContext())
            if (!(hasPermissions && gpsEnabledState)) {
                // The container holds at most one ViewBlockEnableGeoLocation. It is created on
                // first need and reused, so repeated states only update its variant and button
                // handler.
                val geoBlock = if (binding.gpsStateInfoStateBlock.childCount == 0) {
                    ViewBlockEnableGeoLocation(requireContext()).apply {
                        binding.gpsStateInfoStateBlock.addView(
                            this,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                } else {
                    binding.gpsStateInfoStateBlock.getChildAt(0) as ViewBlockEnableGeoLocation
                }

                // Missing permissions take precedence over GPS being off.
                if (!hasPermissions) {
                    geoBlock.setGeoDisabledVariant(ViewBlockEnableGeoLocation.GeoDisabledVariants.DISABLED_PERMISSIONS)
                } else {
                    geoBlock.setGeoDisabledVariant(ViewBlockEnableGeoLocation.GeoDisabledVariants.TURNED_OFF_GPS)
                }
                geoBlock.onButtonPressed = { variant ->
                    when (variant) {
                        ViewBlockEnableGeoLocation.GeoDisabledVariants.DISABLED_PERMISSIONS -> {
                            // The base class flag is set before any request path is taken.
                            rationalePermissionWasRequestedLocal = true
                            // There are three paths. If the base class's shouldShowRationale
                            // agrees, permissions are requested with false. If the system wants a
                            // rationale for both location permissions, they are requested with the
                            // default. Otherwise the app's details page opens in system settings
                            // so the user can grant them there.
                            if (shouldShowRationale(this@ScheduleDetailsFragment, getRequiredPermissions(false))) {
                                requestGeolocationPermissions(false)
                            } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                            ) {
                                requestGeolocationPermissions()
                            } else {
                                val intent = Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                                    data = uri
                                }
                                requireActivity().startActivity(intent)
                            }
                        }

                        ViewBlockEnableGeoLocation.GeoDisabledVariants.TURNED_OFF_GPS -> {
                            // Opens the system location settings. onResume sends ReloadGeoState
                            // again when the user comes back.
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivity(intent)
                        }

                        // A null variant does nothing.
                        null -> {}
                    }
                }
            } else {
                binding.gpsStateInfoStateBlock.removeAllViews()
            }
        } else {
            binding.gpsStateInfoStateBlock.removeAllViews()
        }
    }

    /**
     * Fills the card from the model and rebuilds the documents grid, the similar-jobs list, the
     * section toggles and the GPS listener. It runs on every Content state.
     */
    private fun setupView(model: ScheduleModel) {
        val location = model.workplace
        binding.txtJobTitleInCardSchedule.text = model.customName
        binding.txtClientNameInCardSchedule.text = model.workplace.client.title
        // Loads the brand logo into the client image, with a placeholder shown while loading.
        GlideApp
            .with(requireContext())
            .load(model.brandModel?.logoUrl)
            .placeholder(R.drawable.ic_logo_placeholder)
            .into(binding.imgClientLogoCardSchedule)

        // Measures from the worker's position to locationAlternative. Index 0 and index 1 are
        // passed in the same order as to MapKit's Point(latitude, longitude) in initMapView, so
        // the list needs at least two entries.
        if (latLng == null) {
            binding.txtToClientDistanceBottom.hide()
        } else {
            binding.txtToClientDistanceBottom.show()
            val distanceTo = latLng!!.distanceToInMeters(
                LatLng(location.locationAlternative[0], location.locationAlternative[1])
            )
            val distanceText = distanceTo.formatToKmOrMeter(
                context = requireContext(),
                metersRes = R.string.meters,
                kmRes = R.string.kilometers
            )
            binding.txtToClientDistanceBottom.text = distanceText
        }
        binding.txtClientAddressBottom.text = location.address.fullAddress()

        // The decoration is added only once. Each setupView call would otherwise stack another 4
        // dp offset.
        if (binding.rvJobsListSameJobs.itemDecorationCount == 0) binding.rvJobsListSameJobs.addItemDecoration(
            HorizontalItemOffsetDecoration(4.dp)
        )
        binding.rvJobsListSameJobs.setHasFixedSize(true)
        binding.rvJobsListSameJobs.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // The adapter is made only when the list has none, so it survives repeated states. A click
        // removes any JobsListBottomFragment already present and pushes a new one holding only the
        // tapped job, with source RECOMMENDED.
        if (binding.rvJobsListSameJobs.adapter == null) sameJobsAdapter = SameJobsAdapter(requireActivity()) {
            val homeActivity = requireActivity() as HomeActivity
            val existingFragment = homeActivity.findFragmentByClass(JobsListBottomFragment::class.java)
            if (existingFragment != null) {
                homeActivity.removeFragment(existingFragment)
            }
            navigator().pushFragment(
                JobsListBottomFragment().apply {
                    arguments = JobsListBottomFragment.getArguments(
                        jobs = arrayListOf(it),
                        titleJobId = it.id,
                        source = JobListSource.RECOMMENDED
                    )
                }
            )
        }
        binding.rvJobsListSameJobs.adapter = sameJobsAdapter

        // Each section's arrow gets its own expansion listener. The lambda stores the newest
        // animator in the matching field.
        initExpandableLayout(
            binding.expandableDetails,
            binding.imgShowHideDetailsInScheduleCard,
            arrowDetailsRotationAnimator
        ) { arrowDetailsRotationAnimator = it }
        initExpandableLayout(
            binding.expandableDocuments,
            binding.imgShowHideDocumentIndicator,
            arrowDocumentsRotationAnimator
        ) { arrowDocumentsRotationAnimator = it }
        initExpandableLayout(
            binding.expandablePayment,
            binding.imgShowHidePaymentInScheduleCard,
            arrowPaymentsRotationAnimator
        ) { arrowPaymentsRotationAnimator = it }

        val resources = requireContext().resources

        // Tile width for SPAN_COUNT = 2 is half the screen minus card_padding minus two margin_8.
        // Example: a 1080 px screen, 32 px padding and 24 px margin give 540 − 32 − 48 = 460 px.
        val screenWidth = requireActivity().getWidthAndHeightOfScreen().first
        sizeOfSingleObject =
            screenWidth / SPAN_COUNT - resources.getDimensionPixelSize(R.dimen.card_padding) -
                resources.getDimensionPixelSize(R.dimen.margin_8) * SPAN_COUNT

        val is60UserDocumentsListPages = userDataHolder.getUserDocuments()
        // Cleared first because this runs on every Content state. Without the clear, the tiles
        // would be added again each time.
        binding.flexBoxDocuments.removeAllViews()
        model.documents.forEach { typeDoc ->
            ViewSingleDocumentInJob(requireContext()).apply {
                withData(
                    docType = typeDoc,
                    docName = typeDoc.toUIName(),
                    state = documentsUtils.getGroupTypeState(typeDoc, is60UserDocumentsListPages)
                )
                setNotClickable()
                binding.flexBoxDocuments.addView(this, sizeOfSingleObject, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        binding.llOpenGeoCoordBottomSheet.setSingleClickListener {
            // Passes the same two coordinates as the map pin to an external map application.
            requireActivity().openExternalMapApplication(
                model.workplace.locationAlternative[0],
                model.workplace.locationAlternative[1]
            )
        }

        // Header taps only toggle the sections. The arrows follow through the expansion listeners
        // set above.
        binding.llDocumentShowBottomSheet.setOnClickListener {
            binding.expandableDocuments.toggle()
        }
        binding.llDetailsInCardSchedule.setOnClickListener {
            binding.expandableDetails.toggle()
        }
        binding.llPaymentInCardSchedule.setOnClickListener {
            binding.expandablePayment.toggle()
        }
        // Removed in onDestroyView, which pairs with this add.
        ApplicationLocationManager.addGeoStateChangeListener(gpsStateListener)
        setupTimerState(model)
    }

    /**
     * Shows the countdown and the cancellation area when JobCardLogicHelper finds a timer type,
     * and hides the timer otherwise.
     */
    private fun setupTimerState(model: ScheduleModel) {
        val viewElapsedType = JobCardLogicHelper(model).detectElapsedViewType()

        // llCancelation follows the timer type. The cancel button acts only when detectViewType
        // also returns a non-null state.
        binding.llCancelation.isVisible = viewElapsedType != null

        if (viewElapsedType != null) {
            val state = JobCardLogicHelper(model).detectViewType()
            binding.llViewTimerElapsed.show()

            binding.buttonCancelJob.setOnClickListener {
                when (viewElapsedType) {
                    ViewTimerElapsed.ViewElapsedType.TO_START_WORK,
                    ViewTimerElapsed.ViewElapsedType.TO_END_WORK -> if (state != null) {
                        // Both timer types open the same cancellation flow for this model.
                        navigator().pushFragment(StartCancellationFlowFragment.newInstance(model))
                    }
                }
            }

            val jobCardSystem = JobCardLogicHelper(model)
            binding.viewTimerElapsed.type = viewElapsedType
            when (viewElapsedType) {
                ViewTimerElapsed.ViewElapsedType.TO_START_WORK -> {
                    // Time left until the start; a negative value, meaning the start has passed,
                    // is clamped to 0. When the value equals the timer's lastElapsed, the method
                    // returns without calling start again.
                    val timeDiff = jobCardSystem.calculateTimeDiff(model.startTimeZonedDate.date)
                    if (timeDiff == binding.viewTimerElapsed.lastElapsed) return
                    val elapsed = if (timeDiff >= 0L) timeDiff else 0L

                    binding.viewTimerElapsed.setTitle("До начала работы осталось")
                    binding.viewTimerElapsed.start(elapsed) {}
                }

                ViewTimerElapsed.ViewElapsedType.TO_END_WORK -> {
                    // The same rule applies, measured to the finish time: repeated equal values
                    // skip the restart, and negative values show as 0.
                    val timeDiff = jobCardSystem.calculateTimeDiff(model.finishTimeZonedDate.date)
                    if (timeDiff == binding.viewTimerElapsed.lastElapsed) return
                    val elapsed = if (timeDiff >= 0L) timeDiff else 0L

                    binding.viewTimerElapsed.setTitle("Осталось работать")
                    binding.viewTimerElapsed.start(elapsed) {}
                }
            }
        } else {
            binding.llViewTimerElapsed.hide()
        }
    }

    /**
     * The expression body returns binding through apply. Without payment content, the header,
     * section and divider are hidden together; otherwise the payment view gets the content and
     * click handlers that send actions to the view model.
     */
    private fun setupSalaryBlock(
        paymentContent: PaymentContent?
    ) = binding.apply {
        val views = listOf(llPaymentInCardSchedule, expandablePayment, dividerPayment)
        if (paymentContent == null) {
            views.forEach { it.hide() }
        } else {
            viewPaymentType.setupContent(paymentContent)
            viewPaymentType.setupSideEffects(
                legalTypeClick = { viewModel.uiAction(ScheduleDetailsAction.LegalTypeInstructionPressed) },
                howToGetMoneyClick = { viewModel.uiAction(ScheduleDetailsAction.HowToGetMoneyPressed) }
            )
            views.forEach { it.show() }
        }
    }

    /**
     * Shows the description section only for a non-blank description. It parses the text as legacy
     * HTML and replaces each URLSpan with a ClickableSpan that opens the URL in BaseLegalFragment.
     */
    private fun setupAdditionalInfoState(model: ScheduleModel) {
        var spannedCardDescriptions: Spanned? = null
        if (model.description.isNullOrBlank().not()) {
            binding.expandableDetails.show()
            binding.llDetailsInCardSchedule.show()
            binding.dividerDetails.show()
            spannedCardDescriptions = Html.fromHtml(model.description, Html.FROM_HTML_MODE_LEGACY)
            binding.txtJobDescriptionInSchedule.text = spannedCardDescriptions.trimEndSpanned()
        } else {
            binding.expandableDetails.hide()
            binding.llDetailsInCardSchedule.hide()
            binding.dividerDetails.hide()
        }

        // Each new span takes the old span's start, end and flags, so the link keeps its range and
        // behaviour. The cast relies on the text from Html.fromHtml being mutable.
        spannedCardDescriptions?.let { spannable ->
            spannable.getSpans(0, spannable.length, URLSpan::class.java)
                .forEach { span ->
                    val start = spannable.getSpanStart(span)
                    val end = spannable.getSpanEnd(span)
                    val flags = spannable.getSpanFlags(span)
                    (spannable as Spannable).removeSpan(span)
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            navigator().pushFragment(BaseLegalFragment.newInstance(span.url))
                        }
                    }, start, end, flags)
                }
        }
    }

    /**
     * Shows the buttons block and binds the coordinator button to call the given phone.
     */
    private fun setupCallOrWriteState(phone: String) {
        binding.blockWithButtons.show()
        binding.btnCallToCoordinator.setOnClickListener {
            call(phone)
        }
    }

    /**
     * Loading shows only the shimmer and leaves the card as it was. Content hides the shimmer and
     * shows the card, its label when present, and the call button. NoData hides both.
     */
    private fun setupClientCard(clientCard: ClientCard) {
        when (clientCard) {
            is ClientCard.Content -> {
                if (clientCard.label == null) {
                    binding.txtCardClientOwnerName.hide()
                } else {
                    binding.txtCardClientOwnerName.show()
                    binding.txtCardClientOwnerName.text = clientCard.label
                }
                setupCallOrWriteState(clientCard.phone)
                binding.shimmerCardClientOwner.root.hide()
                binding.llCardClientOwner.show()
            }

            ClientCard.Loading -> {
                binding.shimmerCardClientOwner.root.show()
            }

            ClientCard.NoData -> {
                binding.shimmerCardClientOwner.root.hide()
                binding.llCardClientOwner.hide()
            }
        }
    }

    /**
     * Runs for every Content after the first one: it refreshes the review block and the state
     * block, then stops the progress started in initScreen.
     */
    private fun updateContent(model: ScheduleModel) {
        setupReviewState(model)

        binding.viewBlockStateUniversal.apply {
            // A null view type hides the block and logs the model through Timber. Otherwise the
            // block shows that state, and its buttons call back into this fragment's listener
            // methods.
            val state = JobCardLogicHelper(model).detectViewType()
            if (state == null) {
                hide()
                timber.log.Timber.e(
                    "ScheduleDetailsFragment - ViewType is null for model.\n Additional info: $model"
                )
            } else {
                setState(state, model)
                show()
            }
            setButtonBlockClickListener(this@ScheduleDetailsFragment)
        }
        binding.viewBlockStateUniversal.stopProgress()
    }

    private fun setupReviewState(model: ScheduleModel) {
        // The review block appears only when a review exists. Tapping it sends
        // ChangeReviewPressed.
        if (model.reviewModel != null) {
            binding.reviewBlock.show()
            binding.reviewBlock.setupReviewBlock(model.reviewModel)
            binding.reviewBlock.setSingleClickListener {
                viewModel.uiAction(ScheduleDetailsAction.ChangeReviewPressed)
            }
        } else {
            binding.reviewBlock.hide()
        }
    }

    private fun setupTopView(model: ScheduleModel) {
        binding.contestTag.isVisible = model.isContestShowing
        // bonusTag is shown only when amountOfContestSurcharge is set. Its text is
        // contest_surcharge with every "#" replaced by the amount, so 500 turns "#" into "500".
        binding.bonusTag.isVisible = model.amountOfContestSurcharge != null

        if (model.amountOfContestSurcharge != null) {
            binding.bonusTag.tagText =
                getString(R.string.contest_surcharge)
                    .replace("#", model.amountOfContestSurcharge.toString())
        }

        // Formats the start date with the shift strings and the start and finish times.
        binding.txtPickedDateBottomSheet.text = model.startTimeZonedDate.formatToJobPickTime(
            requireContext(),
            R.string.continuous_10_12_work_shift,
            R.string.continuous_2_7_work_shift,
            R.string.one_time_work_shift,
            model.startTime,
            model.finishTime
        )

        binding.viewContestBanner.isVisible = model.isContestShowing
        // The contest banner's more-info link opens the contest jobs page from UrlProvider in
        // BaseLegalFragment.
        binding.viewContestBanner.setOnMoreInfo {
            val fragment = BaseLegalFragment()
            fragment.arguments = BaseLegalFragment.args(url = UrlProvider.infoAboutContestJobs)
            navigator().pushFragment(fragment)
        }

        // Renders the description again. This pass sets LinkMovementMethod, so the clickable spans
        // set below receive taps.
        var spanned: Spanned? = null
        if (model.description.isNullOrBlank().not()) {
            binding.expandableDetails.show()
            binding.llDetailsInCardSchedule.show()
            binding.dividerDetails.show()
            spanned = Html.fromHtml(model.description, Html.FROM_HTML_MODE_LEGACY)
            val spannableString = spanned.trimEndSpanned()
            binding.txtJobDescriptionInSchedule.text = spannableString
            binding.txtJobDescriptionInSchedule.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.expandableDetails.hide()
            binding.llDetailsInCardSchedule.hide()
            binding.dividerDetails.hide()
        }

        // The department line is built from close_link with "$" as the marker, plus one Link
        // carrying the department name in textColorPrimaryDark with a bold TextAppearanceSpan.
        val department = binding.txtDepartment
        if (model.department != null) {
            department.show()
            val extraText = department.context.getString(R.string.close_link)
            val colorBlue = ContextCompat.getColor(
                requireContext(),
                R.color.textColorPrimaryDark
            )
            val typefaceSpan = TextAppearanceSpan(null, Typeface.BOLD, -1, null, null)
            department.text = Link.composeLinksSpannableText(
                extraText,
                "\$",
                listOf(Link(model.department, colorBlue, null, typefaceSpan))
            )
        } else {
            department.hide()
        }

        // Text is set again after the spans are swapped, so the view gets the version with in-app
        // clickable links.
        spanned?.let { spannable ->
            spannable.getSpans(0, spannable.length, URLSpan::class.java)
                .forEach { span ->
                    val start = spannable.getSpanStart(span)
                    val end = spannable.getSpanEnd(span)
                    val flags = spannable.getSpanFlags(span)
                    (spannable as Spannable).removeSpan(span)
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            navigator().pushFragment(BaseLegalFragment.newInstance(span.url))
                        }
                    }, start, end, flags)
                }
            binding.txtJobDescriptionInSchedule.text = spannable.trimEndSpanned()
        }

        // The upload-photo banner shows only when a complete doc is needed, the job is GOING and
        // the default time zone is not equal to Europe/Moscow. TimeZone equality compares the ID
        // and the rules.
        val isNeedToShowUploadPhotoBanner =
            model.isCompleteDocNeeded &&
                model.status == StatusTypeModel.GOING &&
                TimeZone.getDefault() != TimeZone.getTimeZone("Europe/Moscow")
        if (isNeedToShowUploadPhotoBanner) {
            setPhotoBanner(model.completeDoc)
        } else {
            binding.clAddDocumentPhotoBlock.hide()
        }
    }

    /**
     * A null completeDoc gives a neutral attention banner with the help and photo buttons. A
     * present completeDoc gives a red error banner with the reload button. Both photo buttons send
     * the same action.
     */
    private fun setPhotoBanner(completeDoc: ConfirmPhotoModel?) {
        if (completeDoc == null) {
            binding.clAddDocumentPhotoBlock.setBackgroundColor(getContextCompatColor(R.color.surface_light_flat_quaternary))
            binding.txtBannerTitle.text = getString(R.string.common_attention)
            binding.txtBannerDescription.text = getString(R.string.if_can_not_take_photo_via_app_description)
            binding.llBannerBanners.show()
            binding.btnReloadPhoto.hide()
        } else {
            binding.clAddDocumentPhotoBlock.setBackgroundColor(getContextCompatColor(R.color.surface_light_flat_red_secondary))
            binding.txtBannerTitle.text = getString(R.string.document_error)
            binding.txtBannerDescription.text = getString(R.string.please_add_another_photo_description)
            binding.llBannerBanners.hide()
            binding.btnReloadPhoto.show()
        }
        binding.clAddDocumentPhotoBlock.show()
        binding.btnHelp.setSingleClickListener { viewModel.uiAction(ScheduleDetailsAction.BannerClickNeedHelp) }
        binding.btnMakePhoto.setSingleClickListener { viewModel.uiAction(ScheduleDetailsAction.ClickAddPhotoButton) }
        binding.btnReloadPhoto.setSingleClickListener { viewModel.uiAction(ScheduleDetailsAction.ClickAddPhotoButton) }
    }

    private fun initMapView(model: ScheduleModel) {
        // Applies a style JSON that sets saturation to -1 in its stylers. Night mode follows the
        // app preference.
        binding.mapJobCardFromSchedule.map.setMapStyle(
            "[{\n   \n\n    \"stylers\": {\n     \n        \"saturation\": -1\n    }\n}]"
        )
        binding.mapJobCardFromSchedule.mapWindow.map.isNightModeEnabled =
            NightModeUtils.getNightMode(preferences)
        // If the map cannot create an object collection, the method returns before adding the pin
        // and before moving the camera.
        val mapObjects = try {
            binding.mapJobCardFromSchedule.mapWindow.map.mapObjects.addCollection()
        } catch (ignored: Exception) {
            null
        } ?: return
        // The pin label is computed before the asynchronous icon load, so the callback only builds
        // the view.
        val timeMessage = ScheduleSalaryHelper(model).getSalaryString(true)
        // Attachment is checked before the load and again in its callback, because the image can
        // arrive after the fragment has been detached.
        checkIfAttached {
            PinUtils.getPinIcon(WeakReference(it), model.brandModel?.logoUrl) { image ->
                checkIfAttached {
                    val pinView = ClusterSinglePinView(it)
                    pinView.setIcon(image)
                    pinView.setAmount(timeMessage)
                    pinView.setCorrectViewState(ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER)
                    pinView.setX5Visibility(model.clientId)
                    mapObjects.addPlacemark(
                        Point(model.workplace.locationAlternative[0], model.workplace.locationAlternative[1]),
                        ViewProvider(pinView),
                        IconStyle().setAnchor(PointF(0.143f, 1.0f))
                    )
                }
            }
        }
        // Moves the camera smoothly over 0.35 s to the workplace, at zoom 15 with azimuth and tilt
        // 0.
        binding.mapJobCardFromSchedule.map.move(
            CameraPosition(
                Point(model.workplace.locationAlternative[0], model.workplace.locationAlternative[1]),
                15f,
                0f,
                0f
            ),
            Animation(Animation.Type.SMOOTH, 0.35f),
            null
        )
    }

    /**
     * MapKit needs start and stop forwarded both to the map view and to the MapKitFactory
     * instance. onStop undoes them in the same order and calls super last.
     */
    override fun onStart() {
        super.onStart()
        binding.mapJobCardFromSchedule.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        mapOnStartHandler.removeCallbacksAndMessages(null)
        binding.mapJobCardFromSchedule.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // The countdown stops while paused. setupTimerState starts it again when it is next
        // called.
        binding.viewTimerElapsed.stop()
    }

    /**
     * Stops the location manager from calling into a fragment whose view and binding are gone.
     */
    override fun onDestroyView() {
        ApplicationLocationManager.removeGeoStateChangeListener(gpsStateListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks geo state on every resume, including returns from the settings screens opened
        // by the geolocation block.
        viewModel.uiAction(ScheduleDetailsAction.ReloadGeoState)
    }

    private fun initExpandableLayout(
        expandableLayout: ExpandableLayout,
        arrow: ImageView,
        arrowRotationAnimator: Animator?,
        onAnimatorCreated: (Animator) -> Unit
    ) {
        // Last seen expansion state; the arrow turns only when the state changes
        var state = 0
        // The listener fires on every animation step. The state guard turns those steps into one
        // callback per state change, so each arrow animation starts once.
        expandableLayout.setOnExpansionUpdateListener { _, changedState ->
            if (state == changedState) return@setOnExpansionUpdateListener
            state = changedState

            when (changedState) {
                // collapsing
                1 -> {
                    onAnimatorCreated(
                        arrow.animateArrow(
                            arrowRotationAnimator = arrowRotationAnimator,
                            from = arrow.rotation,
                            to = 0f
                        )
                    )
                }

                // expanding
                2 -> {
                    onAnimatorCreated(
                        arrow.animateArrow(
                            arrowRotationAnimator = arrowRotationAnimator,
                            from = arrow.rotation,
                            to = 180f
                        )
                    )
                }
            }
        }
    }

    /**
     * Cancels the given animator, then rotates the view from its current angle to the target over
     * 300 ms. A reversal midway therefore starts where the arrow stands.
     */
    private fun View.animateArrow(
        arrowRotationAnimator: Animator?,
        from: Float,
        to: Float
    ): Animator {
        arrowRotationAnimator?.cancel()
        val arrowDetailsRotationAnimator = ObjectAnimator.ofFloat(
            this@animateArrow,
            View.ROTATION,
            from,
            to
        ).apply {
            duration = 300
            start()
        }
        return arrowDetailsRotationAnimator
    }

    override fun onClickNegative(model: ScheduleModel, viewType: JobCardLogicHelper.ViewTypes) {
        // Banner callbacks forward the model, the view type and the current latLng, which may be
        // null, to the view model.
        viewModel.uiAction(ScheduleDetailsAction.BannerClickNegative(model, viewType, latLng))
    }

    override fun onClickPositive(model: ScheduleModel, viewType: JobCardLogicHelper.ViewTypes) {
        viewModel.uiAction(ScheduleDetailsAction.BannerClickPositive(model, viewType, latLng))
    }

    override fun onClickNeedHelp(scheduleModel: ScheduleModel, viewType: JobCardLogicHelper.ViewTypes) {
        // Ignores its arguments and sends the same action as the photo banner's help button.
        viewModel.uiAction(ScheduleDetailsAction.BannerClickNeedHelp)
    }

    override fun onClickCallCoordinator(phone: String) {
        viewModel.uiAction(ScheduleDetailsAction.BannerClickCallCoordinator(phone))
    }

    override fun onClickStartJob(model: ScheduleModel, viewType: JobCardLogicHelper.ViewTypes) {
        viewModel.uiAction(ScheduleDetailsAction.BannerClickStartJob(model, viewType))
    }

    /**
     * Only while added: the position is stored for later clicks and setupView, and the view model
     * is asked to recompute the distance.
     */
    override fun onGeoLocationChanged(latLng: AppLatLng) {
        super.onGeoLocationChanged(latLng)
        if (isAdded) {
            this.latLng = latLng
            viewModel.uiAction(ScheduleDetailsAction.ReloadGeoDistance(latLng))
        }
    }

    /**
     * Texts used by the base class's permission rationale dialog.
     */
    override fun getGeoLocationRationaleTitle(): String = "Зачем нужно разрешать доступ?"
    override fun getGeoLocationRationaleDescription(): String =
        "Без доступа приложения к геопозиции вы не сможете отметиться на рабочем месте и начать работу. "
    override fun getGeoLocationButtonText(): String = "Хорошо, я разрешу"
    override fun getGeoLocationCancelButtonText(): String = "Отмена"

    /**
     * When opened from notifications, back pops this screen, selects the profile tab and consumes
     * the press. Otherwise the base class decides.
     */
    override fun handleBackPress(): Boolean {
        if (shouldNavigateBackToNotifications) {
            navigator().popFragment()
            (requireActivity() as HomeActivity).selectProfile()
            return true
        }
        return super.handleBackPress()
    }

    companion object {
        private const val SPAN_COUNT = 2
        /**
         * Builds the arguments this fragment reads. The model is required, and both flags default
         * to false.
         */
        fun getArgs(
            scheduleModel: ScheduleModel,
            redirectBackToNotifications: Boolean = false,
            isInstruction: Boolean = false
        ) = Bundle().apply {
            putParcelable(BUNDLE_SUB_KEY, scheduleModel)
            putBoolean(BUNDLE_SUB_KEY_NAVIGATE_BACK, redirectBackToNotifications)
            putBoolean(BUNDLE_IS_INSTRUCTION, isInstruction)
        }

        private fun getFromArgs(bundle: Bundle): ScheduleModel {
            // Non-null asserted, so a fragment created without getArgs throws in onViewCreated.
            return bundle.getParcelableModel(BUNDLE_SUB_KEY, ScheduleModel::class.java)!!
        }

        private fun shouldNavigateBackToNotifications(bundle: Bundle): Boolean {
            return bundle.getBoolean(BUNDLE_SUB_KEY_NAVIGATE_BACK, false)
        }

        private fun isInstructionFromArgs(bundle: Bundle): Boolean {
            return bundle.getBoolean(BUNDLE_IS_INSTRUCTION, false)
        }

        /**
         * Keys shared by getArgs and the readers above. Changing one key alone breaks argument
         * reading.
         */
        private const val BUNDLE_SUB_KEY = "schedule"
        private const val BUNDLE_SUB_KEY_NAVIGATE_BACK = "back"
        private const val BUNDLE_IS_INSTRUCTION = "instruction"
    }
}
