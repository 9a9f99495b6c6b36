/*
 * Shows the reservation screen for one job and one or more picked dates, and runs the booking
 * request. The job and dates come from the bundle written by toArgs and are passed to the screen's
 * own view model. That view model's state toggles the document, self-employment and SNILS rows and
 * enables the reserve button. Activity-scoped view models carry the legal check, the pick request,
 * profile reloads and multi-selection errors back through emitters observed here. Only a Success
 * on the legal check sends the pick request, and the pick outcome shows progress, an error, or the
 * success screen.
 */
package cyvizo.worker.ui.home.jobs.reservation


import app.analytics.events.WButtonsBookingActionReport
import app.analytics.events.WButtonsBookingJobReport

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager

import cyvizo.worker.GlideApp
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.core.exception.UnacceptedLegalsException
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.databinding.FragmentReserveJobBinding
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobSalaryType
import cyvizo.worker.domain.models.job.MultiSelectionListsModel
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.base.BaseGeolocationDialogFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.jobs.multiselection.error.MultiSelectionErrorDetailFragment
import cyvizo.worker.ui.home.jobs.reservation.models.RequiredDocs
import cyvizo.worker.ui.home.jobs.reservation.models.ReserveJobAction
import cyvizo.worker.ui.home.jobs.reservation.models.ReserveJobSideEffect
import cyvizo.worker.ui.home.jobs.reservation.models.ReserveJobState
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.legal.LegalNewDocumentsFragment
import cyvizo.worker.ui.profile.SelfEmployeeStatusFragment
import cyvizo.worker.ui.profile.documents.SnilsDocumentsFragment
import cyvizo.worker.ui.profile.documents.models.SnilsFlowState
import cyvizo.worker.ui.schedule.model.StatusTypeModel
import cyvizo.worker.ui.view.jobcard.ViewReserveJobDocument
import cyvizo.worker.utils.Link
import cyvizo.worker.utils.PluralsRules
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.distanceToInMeters
import cyvizo.worker.utils.extensions.formatToKmOrMeter
import cyvizo.worker.utils.extensions.getArrayList
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.replacePercent
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.utils.extensions.toAmountString
import cyvizo.worker.utils.salary.JobSalaryHelper
import cyvizo.worker.utils.salary.SalaryType
import cyvizo.worker.utils.view.CustomTypefaceSpanApplier
import cyvizo.worker.viewmodel.jobs.DocumentsViewModel
import cyvizo.worker.viewmodel.jobs.ReserveViewModel
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import cyvizo.worker.viewmodel.profile.SelfEmployeeCheckViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Implements ViewReserveJobDocument.IViewReserveJobDocument; its visibilityChanged override below
 * re-runs the divider rule in checkDocsVisibility.
 */
class ReserveJobFragment : BaseGeolocationDialogFragment(R.layout.fragment_reserve_job),
    ViewReserveJobDocument.IViewReserveJobDocument {
    /**
     * Null until onViewCreated builds it. Until then, checkDocsVisibility treats the list as
     * empty, and the pick request would receive null documents.
     */
    private var documentsAdapter: DocumentCheckboxAdapter? = null
    private lateinit var binding: FragmentReserveJobBinding

    override fun isBottomBarShowed() = false

    /**
     * Kept so a new rotation can cancel the one still running, instead of two animators driving
     * the same view.
     */
    private var arrowDatesRotationAnimator: Animator? = null

    /**
     * Building the parameters also assigns model and pickedDates from the arguments, so both
     * lateinit fields depend on this lambda running. A missing job throws here. The dates list is
     * passed as it is, even when empty.
     */
    private val viewModel: ReserveJobViewModel by viewModel {
        model =
            jobFromArguments(requireArguments())
                ?: throw Exception("ReserveJobFragment job model is null")
        pickedDates = dateFromArguments(requireArguments())
        parametersOf(model, pickedDates)
    }

    /**
     * Callers pass the arrow's current rotation as from, so reversing mid-animation turns back
     * from where the arrow is, e.g. from 90° back to 0° rather than from 180°.
     */
    private fun animateDatesArrow(from: Float, to: Float) {
        arrowDatesRotationAnimator?.cancel()
        arrowDatesRotationAnimator = ObjectAnimator.ofFloat(
            binding.imgShowHideDetailsInScheduleCard,
            View.ROTATION,
            from,
            to
        ).apply {
            duration = 300
            start()
        }
    }

    /**
     * Activity-scoped, so these instances and their emitters are shared with other fragments of
     * the same activity and outlive this fragment.
     */
    private val documentsViewModel: DocumentsViewModel by activityViewModel()
    private val reserveViewModel: ReserveViewModel by activityViewModel()
    private val selfEmployeeViewModel: SelfEmployeeCheckViewModel by activityViewModel()
    private val profileViewModel: ProfileViewModel by activityViewModel()
    private val userDataHolder: UserDataHolder by inject()

    /**
     * Assigned inside the viewModel parameter lambda, not in onCreate.
     */
    private lateinit var model: JobModel

    /**
     * More than one entry switches the header to the multi-date layout. An empty list leaves the
     * date and time texts unset.
     */
    private lateinit var pickedDates: List<JobDateTimeModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReserveJobBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onGeoLocationChanged(latLng: AppLatLng) {
        super.onGeoLocationChanged(latLng)
        // Location updates can arrive after the fragment is detached; requireContext in
        // showDistance would throw then.
        if (!isAdded) return
        showDistance(latLng)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so state and side effects stop when the view is destroyed
        // and never reach a stale binding.
        viewModel.observe(viewLifecycleOwner, state = ::handleState, sideEffect = ::handleSideEffect)
        // Gives the shared reserve view model this job before any of the clicks below can call
        // into it.
        reserveViewModel.setModel(model)
        binding.reserveHeader.setBackClickListener {
            navigator().popFragment()
        }
        binding.requiredDocsInReserver.setSingleClickListener {
            reserveViewModel.showDocument(pickedDates)
        }
        binding.selfEmployeeInReserver.setSingleClickListener {
            navigator().pushFragment(SelfEmployeeStatusFragment())
        }
        // Opens the SNILS screen in reservation mode. A result under "snils_fragment" is handled
        // in setResultListeners by rechecking SNILS.
        binding.snilsInReserver.setOnClickListener {
            navigator().pushFragment(
                SnilsDocumentsFragment().apply {
                    arguments = SnilsDocumentsFragment.getArgs(SnilsFlowState.ReservationFlow)
                }
            )
        }
        binding.btnChangeJobSelected.setOnClickListener {
            navigator().popFragment()
        }
        // Booking is not sent from this click. pickJobRequest is only called from the Success
        // branch of actualUnacceptedLegalsEmitter and from the no-connection retry on
        // takeOneJobEmitter.
        binding.btnReserveJob.setSingleClickListener {
            reserveViewModel.checkReservationAbility()
        }
        // Fragment result listeners hold a result until this fragment is started again, so a
        // result set while another screen is on top is still delivered.
        setResultListeners()

        // The first callback opens a full-screen PDF viewer whose link is DOCUMENT_URL_PREFIX plus
        // the file id; its delete action only dismisses the dialog. The second callback forwards
        // the checkbox press to the screen view model.
        documentsAdapter =
            DocumentCheckboxAdapter(
                { documentModel ->
                    FullScreenViewDialog(
                        docName = documentModel.title,
                        docLink = DOCUMENT_URL_PREFIX + documentModel.file.id,
                        fileType = DocumentPageModel.FileType.PDF,
                        true,
                        onDelete = { dialog -> dialog.dismiss() },
                    ).show(childFragmentManager, "TAG_FULL_SCREEN_VIEW_DIALOG")
                },
                { documentModel ->
                    viewModel.uiAction(ReserveJobAction.JobDocPressed(documentModel))
                }
            )

        // The adapter has no list yet, so this first pass sees the documents as empty.
        checkDocsVisibility()

        binding.recyclerDocuments.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerDocuments.adapter = documentsAdapter

        binding.viewPaymentType.setPayment(
            model.workplace.client.dateOfPayment,
            model.salaryType
        )

        // Over one date shows the multi-date block titled with the job name. One or zero dates use
        // the single-date header.
        if (pickedDates.size > 1) {
            binding.txtReserveJobTitle.hide()
            binding.txtReserveJobSelectedToday.hide()
            binding.txtReserveJobSelectedTime.hide()
            binding.txtMultiSelectedJobTitle.show()
            binding.llMultiSelectedJobs.show()
            binding.txtMultiSelectedJobTitle.text = model.customName
        } else {
            binding.txtReserveJobTitle.show()
            binding.txtReserveJobSelectedToday.show()
            binding.txtReserveJobSelectedTime.show()
            binding.txtMultiSelectedJobTitle.hide()
            binding.llMultiSelectedJobs.hide()
            binding.txtReserveJobTitle.text = model.customName

            if (pickedDates.isNotEmpty()) {
                val firstDate = pickedDates.first()
                // startTimeZonedDate is asserted non-null, so a first date without it throws here.
                // Today or tomorrow shows a word label, then the start and finish times after a
                // leading space.
                if (firstDate.startTimeZonedDate!!.isToday() || firstDate.startTimeZonedDate.isTomorrow()) {
                    binding.txtReserveJobSelectedToday.show()
                    binding.txtReserveJobSelectedToday.text =
                        if (firstDate.startTimeZonedDate.isToday()) getString(R.string.sch_history_today) else getString(
                            R.string.schedule_tomorrow_title
                        )

                    binding.txtReserveJobSelectedTime.show()
                    binding.txtReserveJobSelectedTime.text =
                        " ${firstDate.startTime} - ${firstDate.finishTime}"
                } else {
                    // Other days show day.month in the date's own time zone, followed by the
                    // times. The today/tomorrow label is hidden.
                    val startDate = TimeZonedDateFormat(
                        "dd.MM",
                        firstDate.startTimeZonedDate.timeZone
                    )
                        .format(firstDate.startTimeZonedDate.date)

                    binding.txtReserveJobSelectedTime.text =
                        startDate + ", ${firstDate.startTime} - ${firstDate.finishTime}"
                    binding.txtReserveJobSelectedToday.hide()
                }
            }
        }


        // Fills the template with the count and the plural word PluralsRules picks for that
        // number.
        binding.txtDatesCount.text = getString(R.string.schedule_count_dates).replacePercent(
            pickedDates.size.toString(),
            getString(PluralsRules.numberOfDates(pickedDates.size))
        )

        // Hours are shown only when at least one date is not piecework. Hours and minutes are
        // summed across all dates and whole hours carried out of the minutes, e.g. 4 h 45 min
        // plus 8 h 30 min gives "13 ч. 15 мин. / ".
        val jobHourAndMinutes = if (pickedDates.any { it.salaryType != JobSalaryType.PIECEWORK }) {
            // A date whose hours is null adds 0 to both the hour and the minute sums.
            val rawMinutes = pickedDates.sumOf { it.hours?.minutes ?: 0 }
            val hours = pickedDates.sumOf { it.hours?.hours ?: 0 } + rawMinutes / 60
            val minutes = rawMinutes % 60

            if (minutes > 0) {
                "$hours ч. $minutes мин. / "
            } else {
                "$hours ч. / "
            }
        } else {
            ""
        }

        // Each picked date gets its own figure from JobSalaryHelper in MaxSelectedDay mode for
        // this job.
        val sumSalary = pickedDates.map { day ->
            JobSalaryHelper(
                mode = JobSalaryHelper.JobSalaryMode.MaxSelectedDay(
                    model = model,
                    selectedDay = day
                )
            ).calcJobValue()
        }

        // Figures are added over all dates. The UP_TO prefix is added when any single date is
        // UP_TO: e.g. 2000 plus an UP_TO 3000 shows the prefix before 5000, formatted by
        // toAmountString.
        val salaryAmount = sumSalary.sumOf { it.salaryValue }
        val salaryPrefix =
            if (sumSalary.any { it.salaryType == SalaryType.UP_TO }) SalaryType.UP_TO.prefix else ""
        val salaryString = salaryPrefix + salaryAmount.toAmountString() + " ₽"

        // Span ranges index into the joined text: regular from 0 to the hours length, semibold for
        // the salary after it. E.g. an 8-character hours text and a 10-character salary give 0–8
        // and 8–18. Piecework-only dates give an empty 0–0 first span.
        val spans = mutableListOf<CustomTypefaceSpanApplier.TypefaceSpan>()
        spans.add(
            CustomTypefaceSpanApplier.TypefaceSpan(
                R.font.universal_sans_regular,
                0,
                jobHourAndMinutes.length
            )
        )
        spans.add(
            CustomTypefaceSpanApplier.TypefaceSpan(
                R.font.universal_sans_semibold,
                jobHourAndMinutes.length,
                jobHourAndMinutes.length + salaryString.length
            )
        )
        CustomTypefaceSpanApplier(
            requireContext(),
            spans
        ).apply(binding.txtReserveJobSalary, jobHourAndMinutes + salaryString)


        binding.llDetailsInCardSchedule.setOnClickListener {
            binding.expandableDetails.toggle()
        }

        // Remembers the last expansion state, so repeated updates with the same state don't
        // restart the arrow animation.
        var lastState = 0
        binding.expandableDetails.setOnExpansionUpdateListener { _, state ->
            if (state != lastState) {
                lastState = state
                // State 1 turns the arrow back to 0°, state 2 turns it to 180°
                when (state) {
                    2 -> animateDatesArrow(
                        binding.imgShowHideDetailsInScheduleCard.rotation,
                        180f
                    )

                    1 -> animateDatesArrow(
                        binding.imgShowHideDetailsInScheduleCard.rotation,
                        0f
                    )
                }
            }
        }

        // With a null logoUrl, Glide shows the placeholder.
        GlideApp.with(requireContext())
            .load(model.brandModel?.logoUrl)
            .placeholder(R.drawable.ic_test_logo)
            .into(binding.imgClientLogoInList)

        // Shows a distance right away from the cached location. The profile location read at the
        // end of onViewCreated runs later and overwrites this text when the profile has one.
        ApplicationLocationManager.lastKnownLocation?.let {
            onGeoLocationChanged(it)
        }
        binding.txtClientNameInList.text = model.workplace.client.title
        binding.txtToClientClientFullAddress.text = model.workplace.address.fullAddress()

        if (!model.description.isNullOrBlank()) {
            binding.llDescription.show()
            binding.llDescriptionDivider.show()
        } else {
            binding.llDescription.hide()
            binding.llDescriptionDivider.hide()
        }

        // Any change signalled by the shared documents view model makes the screen recheck its
        // required docs.
        documentsViewModel.emitterChangedLiveData.observe(viewLifecycleOwner) {
            viewModel.uiAction(ReserveJobAction.CheckRequiredDocs)
        }

        // On Success it sends the booking report, then the pick request with the picked dates and
        // the adapter's current documents. UnacceptedLegalsException pushes the legal screen with
        // those documents. Other errors show either a no-connection dialog or a snackbar. Progress
        // outcomes are ignored here.
        reserveViewModel.actualUnacceptedLegalsEmitter.observe(viewLifecycleOwner) { outcome ->
            when (outcome) {
                is Outcome.Success -> {
                    MetricaReporter.sendReport(WButtonsBookingJobReport())

                    val list = documentsAdapter?.currentList
                    reserveViewModel.pickJobRequest(pickedDates, list)
                }

                is Outcome.Failure -> {
                    when (val exception = outcome.e) {
                        is UnacceptedLegalsException -> {
                            navigator().pushFragment(
                                LegalNewDocumentsFragment().apply {
                                    arguments = LegalNewDocumentsFragment.getArguments(
                                        documents = exception.unacceptedLegals
                                    )
                                }
                            )
                        }

                        else -> {
                            exception.run {
                                when {
                                    shouldShowNoInternetConnection() -> showNoInternetConnectionDialog {
                                        it.dismiss()
                                        // Clicking reserve again restarts from
                                        // checkReservationAbility, so the legal check runs once
                                        // more before booking.
                                        binding.btnReserveJob.callOnClick()
                                    }
                                    else -> makeSnackbarToUser(binding.btnReserveJob)
                                }
                            }
                        }
                    }
                }

                else -> Unit
            }
        }

        reserveViewModel.takeOneJobEmitter.observe(viewLifecycleOwner) { outcome ->
            when (outcome) {
                is Outcome.Progress -> if (outcome.loading) {
                    viewModel.uiAction(ReserveJobAction.ReservationProgress)
                    binding.reserveJobAnimationView.show()
                } else {
                    binding.reserveJobAnimationView.hide()
                    // A request that ends without success or failure (rejected dates, no status)
                    // gives the button back.
                    viewModel.uiAction(ReserveJobAction.ReservationFailed)
                }

                is Outcome.Failure -> {
                    // Unlike the legal retry, this retry skips the legal check and resends the
                    // pick request directly. It uses the adapter's list at the moment the retry is
                    // pressed. The animation is hidden and ReservationFailed sent right after the
                    // dialog opens.
                    when {
                        outcome.e.shouldShowNoInternetConnection() -> showNoInternetConnectionDialog {
                            it.dismiss()
                            val list = documentsAdapter?.currentList
                            reserveViewModel.pickJobRequest(pickedDates, list)
                        }
                        else -> outcome.e.makeSnackbarToUser(binding.btnReserveJob)
                    }
                    binding.reserveJobAnimationView.hide()
                    viewModel.uiAction(ReserveJobAction.ReservationFailed)
                }

                is Outcome.Success -> {
                    MetricaReporter.sendReport(WButtonsBookingActionReport())

                    binding.reserveJobAnimationView.hide()

                    // outcome.data must be a Pair whose first item is a StatusTypeModel; any other
                    // shape throws a ClassCastException. The success screen also gets the job and
                    // the number of picked dates.
                    navigator().pushFragment(
                        JobWasSuccessReservedFragment()
                            .apply {
                                arguments = JobWasSuccessReservedFragment.args(
                                    jobModel = model,
                                    status = (outcome.data as Pair<*, *>).first as StatusTypeModel,
                                    jobSize = pickedDates.size,
                                )
                            }
                    )
                }

                else -> Unit
            }
        }

        // Success closes this screen. Any other outcome, progress included, opens the
        // no-connection dialog with a no-op callback.
        reserveViewModel.multiSelectionErrorEmitter.observe(viewLifecycleOwner) { outcome ->
            when (outcome) {
                is Outcome.Success -> navigator().popFragment()
                else -> showNoInternetConnectionDialog { }
            }
        }

        reserveViewModel.errorPickJobsEmitter.observe(viewLifecycleOwner) { outcome ->
            when (outcome) {
                is Outcome.Success -> {
                    // A Success must carry a MultiSelectionListsModel, or the cast throws.
                    val models = outcome.data as MultiSelectionListsModel

                    // Shown on the activity's fragment manager, so the sheet is not owned by this
                    // fragment's child manager.
                    MultiSelectionErrorDetailFragment().apply {
                        arguments = MultiSelectionErrorDetailFragment.toArgs(models)
                    }
                        .show(requireActivity().supportFragmentManager, "MSEDF")
                }

                else -> showNoInternetConnectionDialog { }
            }
        }

        // A successful self-employment check reloads the profile, and the profile observer below
        // then refreshes the self-employment and SNILS rows.
        selfEmployeeViewModel.selfEmployeeEmitter.observe(viewLifecycleOwner) { outcome ->
            when (outcome) {
                is Outcome.Success -> profileViewModel.getProfile()
                else -> Unit
            }
        }

        // Every successful profile load hides the animation and asks for both checks again. The
        // call below starts one load when the view is created.
        profileViewModel.profileEmitter.observe(viewLifecycleOwner) { outcome ->
            if (outcome is Outcome.Success) {
                binding.reserveJobAnimationView.hide()
                viewModel.uiAction(ReserveJobAction.CheckSelfEmployed)
                viewModel.uiAction(ReserveJobAction.CheckAddSnils)
            }
        }
        profileViewModel.getProfile()

        showCancelAlert()

        // Distance from the location saved in the user profile
        userDataHolder.getUserProfile()?.location?.let { loc: LatLng ->
            showDistance(AppLatLng(loc.lat, loc.lon, 0f))
        }
    }

    /**
     * visibleDocs is true when the adapter is null or its list is empty. Only the required-docs
     * and self-employment rows take part; the SNILS row is left out.
     */
    private fun checkDocsVisibility() {
        val visibleDocs = documentsAdapter?.currentList?.isEmpty() ?: true
        val items = listOf(binding.requiredDocsInReserver, binding.selfEmployeeInReserver)
        // Skip if all elements are invisible and documents list is empty.
        if (!items.none { it.isVisible } || !visibleDocs) {
            // A row hides its divider only when no later row is visible and the document list is
            // empty. E.g. with both rows visible and no documents, the required-docs row keeps its
            // divider and the self-employment row hides it; with documents present, both keep
            // theirs.
            items.forEachIndexed { index, view ->
                val hasVisibleNext = items.subList(index + 1, items.size).any { it.isVisible }
                view.hideDivider = !hasVisibleNext && visibleDocs
            }
        }
    }

    /**
     * Navigation pushes the destination the view model supplies. ShowError passes the throwable to
     * showError.
     */
    fun handleSideEffect(sideEffect: ReserveJobSideEffect) {
        when (sideEffect) {
            is ReserveJobSideEffect.Navigation -> navigator().pushFragment(sideEffect.destination)
            is ReserveJobSideEffect.ShowError -> showError(sideEffect.throwable)
        }
    }

    /**
     * Applies every field of the state on each emission, not just the ones that changed.
     */
    fun handleState(state: ReserveJobState) = binding.apply {

        when (val docs = state.requiredDocs) {
            is RequiredDocs.Hide -> requiredDocsInReserver.hide()
            is RequiredDocs.Show -> {
                requiredDocsInReserver.propertyText = docs.countText
                requiredDocsInReserver.show()
            }
        }
        selfEmployeeInReserver.isVisible = state.isNeedSelfEmployment
        snilsInReserver.isVisible = state.isNeedAddSnils
        // Dividers are recomputed in the submitList commit callback, after the new list is in
        // place, because checkDocsVisibility reads currentList.
        documentsAdapter?.submitList(state.documentsForSignature) { checkDocsVisibility() }
        btnReserveJob.isEnabled = state.isButtonEnabled
    }

    private fun setResultListeners() {
        // Only a true flag clicks reserve again, which reruns the legal check. A false flag or a
        // missing key reads as false and does nothing.
        setFragmentResultListener("FRAGMENT_RESULT_KEY") { _, bundle ->
            if (bundle.getBoolean("FRAGMENT_RESULT_BUNDLE")) {
                binding.btnReserveJob.callOnClick()
            }
        }
        // Any result under this key rechecks SNILS; the bundle is not read.
        setFragmentResultListener("snils_fragment") { _, _ ->
            viewModel.uiAction(ReserveJobAction.CheckAddSnils)
        }
    }

    override fun visibilityChanged() {
        checkDocsVisibility()
    }

    /**
     * Puts the link text where the header has the "$" insertion symbol. LinkMovementMethod makes
     * the span clickable, and the transparent highlight removes the press tint.
     */
    private fun showCancelAlert() {
        binding.labelCancelAlert.let { labelCancelAlert: TextView ->
            val header = getString(R.string.label_cancel_alert)
            val linkTitle = getString(R.string.link_title_cancel_alert)

            val cancelAlertLink =
                Link(
                    text = linkTitle,
                    color = labelCancelAlert.getContextCompatColor(R.color.cancel_alert_link),
                    clickableSpan = object : ClickableSpan() {
                        override fun onClick(p0: View) {
                            navigator().pushFragment(BaseLegalFragment.newInstance(UrlProvider.cancelAlertUrl))
                        }

                        override fun updateDrawState(textPaint: TextPaint) {
                            // Drops the underline that ClickableSpan draws by default; the colour
                            // comes from the Link.
                            textPaint.isUnderlineText = false
                        }
                    },
                )
            labelCancelAlert.text = Link.composeLinksSpannableText(
                text = header,
                insertionSymbol = "$",
                listOf(cancelAlertLink)
            )
            labelCancelAlert.movementMethod = LinkMovementMethod.getInstance()
            labelCancelAlert.highlightColor = Color.TRANSPARENT
            binding.llCancelAlert.show()
        }
    }

    /**
     * locationAlternative is read by index as latitude then longitude; fewer than two entries
     * throws. The distance in meters is formatted with the km or meter string resource.
     */
    private fun showDistance(userLocation: AppLatLng) = with(binding) {
        val marker = model.workplace.locationAlternative
        val distance = userLocation.distanceToInMeters(
            LatLng(marker[0], marker[1])
        )
        val formatDistanceText = distance.formatToKmOrMeter(
            context = requireContext(),
            kmRes = R.string.app_in_km,
            metersRes = R.string.app_in_me
        )
        txtToClientClientDistance.show()
        txtToClientClientDistance.text = formatDistanceText
    }

    companion object {

        /**
         * Evaluated once when the companion is first used, from
         * UrlProvider.getTestServerEndpoint() followed by "document/". The viewer link appends a
         * file id to it.
         */
        val DOCUMENT_URL_PREFIX = "${UrlProvider.getTestServerEndpoint()}document/"

        private const val RESERVE_JOB_MODEL = "RESERVE_JOB_MODEL"
        private const val SELECTED_JOBS = "SELECTED_JOBS"

        /**
         * Writes the job and dates under the keys that jobFromArguments and dateFromArguments read
         * back. The bundle must be set as this fragment's arguments before viewModel is first
         * used.
         */
        fun toArgs(model: JobModel, pickedDate: ArrayList<JobDateTimeModel>): Bundle {
            return Bundle().also {
                it.putParcelable(RESERVE_JOB_MODEL, model)
                it.putParcelableArrayList(SELECTED_JOBS, pickedDate)
            }
        }

        private fun dateFromArguments(args: Bundle): ArrayList<JobDateTimeModel> {
            return args.getArrayList(SELECTED_JOBS, JobDateTimeModel::class.java)
        }

        private fun jobFromArguments(args: Bundle): JobModel? {
            return args.getParcelableModel(RESERVE_JOB_MODEL, JobModel::class.java)
        }
    }
}
