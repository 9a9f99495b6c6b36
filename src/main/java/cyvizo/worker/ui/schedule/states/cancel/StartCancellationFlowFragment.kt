/*
 * Builds the first screen of a job cancellation flow: it shows the chosen schedule's date, pay,
 * client and distance, collects a cancellation reason and sends it to JobCancellationViewModel.
 * The ScheduleModel travels as a Parcelable argument under one bundle key and is read twice, once
 * to build the view model and once in onViewCreated. Reason radio buttons, the free-text field and
 * view model state all toggle the cancel button, so its enabled state is whatever was written
 * last. Navigation and errors come back as side effects that the fragment maps onto its navigator.
 */
package cyvizo.worker.ui.schedule.states.cancel

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import cyvizo.worker.GlideApp
import cyvizo.worker.R
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.databinding.FragmentCancellationFlowStartBinding
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.base.BaseGeolocationDialogFragment
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.schedule.states.cancel.models.CancelJobIntent
import cyvizo.worker.ui.schedule.states.cancel.models.CancelJobSideEffect
import cyvizo.worker.ui.schedule.states.cancel.models.CancelJobState
import cyvizo.worker.ui.view.CustomTypefaceSpan
import cyvizo.worker.utils.Link
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.distanceToInMeters
import cyvizo.worker.utils.extensions.formatToKmOrMeter
import cyvizo.worker.utils.extensions.fullHoursBetweenDates
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.enable
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.salary.ScheduleSalaryHelper
import cyvizo.worker.utils.view.CustomTypefaceSpanApplier
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

class StartCancellationFlowFragment : BaseGeolocationDialogFragment(
    R.layout.fragment_cancellation_flow_start
) {
    /**
     * Created lazily on first access, which happens in onViewCreated; a fragment built without
     * newInstance has no model argument and fails here with an exception.
     */
    private val viewModel: JobCancellationViewModel by viewModel {
        val model = fromArgsModel(requireArguments())
            ?: throw Exception("StartCancellationFlowFragment model is null")
        parametersOf(model)
    }

    /**
     * Set only in onReasonChecked, so it is read before any reason is picked only if the cancel
     * button is enabled some other way.
     */
    private lateinit var pickedText: String
    /**
     * True while the last checked reason is radioCancel7; it switches the comment source and the
     * text watcher's button logic.
     */
    private var pickedAnotherReason: Boolean = false
    private lateinit var binding: FragmentCancellationFlowStartBinding
    private var arrowDatesRotationAnimator: Animator? = null
    private lateinit var model: ScheduleModel

    /**
     * Cancels any running rotation first so two animators never fight over the arrow; callers pass
     * the current rotation as the start, so an interrupted turn continues smoothly over 300 ms.
     */
    private fun animateDatesArrow(from: Float, to: Float) {
        arrowDatesRotationAnimator?.cancel()
        val arrowAnimator = ObjectAnimator.ofFloat(
            binding.imgShowHideDetailsInScheduleCard,
            View.ROTATION,
            from,
            to
        ).setDuration(300)
        arrowAnimator.start()
        arrowDatesRotationAnimator = arrowAnimator
    }

    /**
     * May run from onViewCreated with the cached location or later from the base class; the
     * isAdded guard avoids requireContext() crashing after the fragment is detached.
     */
    override fun onGeoLocationChanged(latLng: AppLatLng) {
        super.onGeoLocationChanged(latLng)
        if (!isAdded) return
        // The first and second entries are passed, in that order, as the two LatLng constructor
        // arguments.
        val locationAlternative = model.workplace.locationAlternative
        val dist = latLng
            .distanceToInMeters(LatLng(locationAlternative[0], locationAlternative[1]))
            .formatToKmOrMeter(requireContext(), R.string.km_distance, R.string.m_distance)

        binding.txtToClientDistanceInCancellation
            .show()
        binding.txtToClientDistanceInCancellation.text = dist
    }

    /**
     * Required by Html.fromHtml with FROM_HTML_MODE_COMPACT, which only exists from API level N.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCancellationFlowStartBinding.bind(view)

        model = fromArgsModel(requireArguments())
            ?: throw Exception("StartCancellationFlowFragment model is null")

        // Bound to the view lifecycle so state and side effects stop arriving once the view is
        // destroyed.
        viewModel.observe(viewLifecycleOwner, state = ::handleState, sideEffect = ::handleSideEffect)

        val dateTime = model.startTimeZonedDate
        binding.txtCancellationJobTitle.text = model.customName

        // Today and tomorrow get a separate label followed by the time range; any other day shows
        // "dd.MM, start - finish" in the schedule's own time zone and hides the label.
        if (dateTime.isToday() || dateTime.isTomorrow()) {
            binding.txtCancellationJobSelectedToday.show()
            binding.txtCancellationJobSelectedToday.text = when {
                dateTime.isToday() -> "Сегодня, "
                dateTime.isTomorrow() -> "Завтра, "
                else -> ""
            }

            binding.txtCancellationJobSelectedTime.show()
            binding.txtCancellationJobSelectedTime.text =
                "${model.startTime} - ${model.finishTime}"

        } else {
            val formatDate = TimeZonedDateFormat("dd.MM", dateTime.timeZone)
                .format(dateTime.date)
            binding.txtCancellationJobSelectedTime.text = StringBuilder(formatDate)
                .append(", ")
                .append(model.startTime)
                .append(" - ")
                .append(model.finishTime)
                .toString()

            binding.txtCancellationJobSelectedToday.hide()
        }

        // With minutes the hour part ends in "/ " and without them in "/"; payString begins with a
        // space. For example "8 ч. /" is 6 characters, so the regular font covers 0 to 6 and the
        // medium font covers 6 to 6 plus the pay length.
        val hours =
            if (model.hours.hasMinutes()) "${model.hours.hours} ч. ${model.hours.minutes} мин. / "
            else "${model.hours.hours} ч. /"
        val salary = ScheduleSalaryHelper(model)
        val payString = " " + salary.getSalaryString(false)
        CustomTypefaceSpanApplier(
            requireContext(),
            listOf(
                CustomTypefaceSpanApplier.TypefaceSpan(
                    R.font.sf_ui_text_regular,
                    0,
                    hours.length
                ),
                CustomTypefaceSpanApplier.TypefaceSpan(
                    R.font.sf_ui_text_medium,
                    hours.length,
                    hours.length + payString.length
                )
            )
        ).let {
            it.apply(binding.txtReserveJobSalary, hours + payString)
        }
        binding.llDetailsInCardSchedule.setOnClickListener { onDetailsToggleClick(it) }
        // Rotates the arrow only when the expansion state actually changes
        var currentState = 0
        binding.expandableDetails.setOnExpansionUpdateListener { _, state ->
            if (currentState == state) return@setOnExpansionUpdateListener
            currentState = state
            when (state) {
                1 -> animateDatesArrow(binding.imgShowHideDetailsInScheduleCard.rotation, 0f)
                2 -> animateDatesArrow(binding.imgShowHideDetailsInScheduleCard.rotation, 180f)
            }
        }

        GlideApp.with(requireContext())
            .load(model.brandModel?.logoUrl)
            .placeholder(R.drawable.user_avatar_placeholder)
            .into(binding.imgClientLogoInCancellation)

        // Fills in the distance at once when a location is cached instead of waiting for the next
        // update.
        val location = ApplicationLocationManager.lastKnownLocation
        if (location != null) {
            onGeoLocationChanged(location)
        }

        binding.txtClientNameInCancellation.text = model.workplace.client.title
        binding.txtClientAddressInCancellation.text = model.workplace.address.fullAddress()

        // Reason text for each radio button
        val buttons: HashMap<RadioButton, String> = HashMap()
        buttons[binding.radioCancel1] = "Заболел"
        buttons[binding.radioCancel2] = "Нашёл другую подработку"
        buttons[binding.radioCancel3] = "Важные дела в этот день"
        buttons[binding.radioCancel4] = "Просто передумал"
        buttons[binding.radioCancel5] = "Подработка не соответствует описанию"
        buttons[binding.radioCancel6] = "Конфликт с работодателем"
        buttons[binding.radioCancel7] = "Другая причина"
        buttons.keys.forEach {
            it.setOnCheckedChangeListener { button, checked ->
                onReasonChecked(buttons, button, checked)
            }
        }
        // Tapping a whole option row is forwarded to its radio button, so row and button go
        // through the same checked-change path.
        binding.cancelOption1.setSingleClickListener {
            binding.radioCancel1.performClick()
        }
        binding.cancelOption2.setSingleClickListener {
            binding.radioCancel2.performClick()
        }
        binding.cancelOption3.setSingleClickListener {
            binding.radioCancel3.performClick()
        }
        binding.cancelOption4.setSingleClickListener {
            binding.radioCancel4.performClick()
        }
        binding.cancelOption5.setSingleClickListener {
            binding.radioCancel5.performClick()
        }
        binding.cancelOption6.setSingleClickListener {
            binding.radioCancel6.performClick()
        }
        binding.cancelOption7.setSingleClickListener {
            binding.radioCancel7.performClick()
        }
        binding.btnCancelJob.setSingleClickListener(this::onCancelButtonClick)
        // Only acts while the free-text reason is selected: blank or whitespace-only text disables
        // the cancel button and anything else enables it.
        binding.edtReasonOfCancelJob.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (pickedAnotherReason)
                    if (!s.isNullOrBlank()) binding.btnCancelJob.enable()
                    else binding.btnCancelJob.disable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        if (!model.description.isNullOrBlank()) {
            binding.llDescription.show()
            binding.llDescriptionDivider.show()
            // The description is treated as HTML; the non-null assertion is backed by the
            // isNullOrBlank check above.
            binding.txtJobDescriptionInBottomSheet.text =
                Html.fromHtml(model.description!!, Html.FROM_HTML_MODE_COMPACT)

            // With the description block shown the client container needs no top margin, and
            // without it 24dp keeps it away from the card above.
            binding.clClientContainer.updateLayoutParams<LinearLayout.LayoutParams> {
                topMargin = 0.dp
            }
        } else {
            binding.llDescription.hide()
            binding.llDescriptionDivider.hide()
            binding.clClientContainer.updateLayoutParams<LinearLayout.LayoutParams> {
                topMargin = 24.dp
            }
        }

        binding.cancelJobHeader.setBackClickListener(this::onBackButtonClick)

        // Strictly greater than 12: a job that is exactly 12 full hours away gets the less-than-12
        // alert text.
        val moreThanAn12Hours =
            model.startTimeZonedDate.date.fullHoursBetweenDates(model.now) > 12
        showCancelAlert(moreThanAn12Hours)
    }

    /**
     * Written as an expression over CancelJobSideEffect; errors are anchored to the cancel button.
     */
    private fun handleSideEffect(sideEffect: CancelJobSideEffect) = when (sideEffect) {
        CancelJobSideEffect.NavigateBack -> navigator().popFragment()
        is CancelJobSideEffect.Navigation -> navigator().pushFragment(sideEffect.destination)
        is CancelJobSideEffect.ShowError -> showError(sideEffect.throwable, binding.btnCancelJob)
    }

    /**
     * Runs on every state emission and overwrites the button's enabled state that onReasonChecked
     * and the text watcher set locally.
     */
    private fun handleState(state: CancelJobState) =
        binding.apply {
            btnCancelJob.isEnabled = state.isCancelButtonEnabled
            cancelJobAnimationView.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        }

    private fun onCancelButtonClick(view: View) {
        hideKeyboard()
        // For the free-text reason the comment is the trimmed typed text; for any other reason the
        // comment repeats the reason label.
        val comment =
            if (pickedAnotherReason) binding
                .edtReasonOfCancelJob
                .text.toString()
                .trim() else pickedText

        viewModel.uiAction(CancelJobIntent.CancelButtonPressed(pickedText, comment))
    }

    private fun onBackButtonClick(view: View) {
        viewModel.uiAction(CancelJobIntent.BackButtonPressed)
    }

    private fun onDetailsToggleClick(view: View) {
        binding.expandableDetails.toggle()
    }

    /**
     * Each radio button keeps its own checked state, so exclusivity is enforced here. Unchecking
     * the other buttons calls this method again with isChecked false, and those calls do nothing.
     */
    private fun onReasonChecked(
        buttons: HashMap<RadioButton, String>,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            hideKeyboard()

            buttons.keys.forEach { view ->
                if (view.id != buttonView.id) view.isChecked = false
                else pickedText = buttons[view]!!
            }

            // Picking the free-text reason shows the input and sets the button from the text
            // already typed, so a reason typed earlier stays usable; a null text disables it.
            if (buttonView.id == R.id.radioCancel7) {
                pickedAnotherReason = true
                showReasonContainer()
                binding.edtReasonOfCancelJob.text?.let {
                    if (it.isNotBlank()) binding.btnCancelJob.enable()
                    else binding.btnCancelJob.disable()
                } ?: binding.btnCancelJob.disable()
            } else {
                // Hides the input but keeps its text, so it comes back if the free-text reason is
                // picked again.
                binding.btnCancelJob.enable()
                pickedAnotherReason = false
                binding.tilReasonOfCancelJob.hide()
            }
        }
    }

    private fun scrollReasonIntoView() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun showReasonContainer() = binding.run {
        tilReasonOfCancelJob.show()
        // Posted so the scroll happens after the newly shown field has been laid out and counts in
        // the scroll height.
        scrollView.post { scrollReasonIntoView() }
    }

    /**
     * Chooses the alert text and the phrase to emphasise by the 12-hour flag, turns the link text
     * into a clickable span and sets the emphasised phrase in the medium font.
     */
    private fun showCancelAlert(moreThanAn12Hours: Boolean) = binding.run {
        val cancelText =
            if (moreThanAn12Hours) getString(R.string.cancellation_alert_text_more_12)
            else getString(R.string.cancellation_alert_text_less_12)

        val link = getString(R.string.cancellation_alert_link)
        val linkColor = getContextCompatColor(R.color.link_color)

        val linkProvider = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val legalUrl = UrlProvider.cancelAlertUrl
                navigator().pushFragment(BaseLegalFragment.newInstance(legalUrl))
            }

            // Does not call super, so the span is drawn without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        // The dollar sign is escaped only so Kotlin does not treat it as a string template.
        val spannableSting = Link.composeLinksSpannableText(
            cancelText,
            "\$",
            listOf(Link(link, linkColor, linkProvider))
        )

        val hightLightString =
            if (moreThanAn12Hours) getString(R.string.cancellation_alert_hours_more_12)
            else getString(R.string.cancellation_alert_hours_less_12)

        // Offsets are taken in cancelText and then applied to the span text built from it.
        val indexOfHighColorString = cancelText.indexOf(hightLightString)
        val endIndexOfHightlightString = indexOfHighColorString + hightLightString.length
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.sf_ui_text_medium)!!
        spannableSting.setSpan(
            CustomTypefaceSpan("", typeface),
            indexOfHighColorString,
            endIndexOfHightlightString,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        labelCancelAlert.text = spannableSting
        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan; the
        // transparent highlight hides the pressed-link background.
        labelCancelAlert.movementMethod = LinkMovementMethod.getInstance()
        labelCancelAlert.highlightColor = Color.TRANSPARENT

        llCancelAlert.show()
    }

    companion object {
        /**
         * Shared by newInstance and fromArgsModel; both must use the same key or the model is
         * never found.
         */
        private const val BUNDLE_KEY = "model"

        fun newInstance(model: ScheduleModel): StartCancellationFlowFragment =
            StartCancellationFlowFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY, model)
                }
            }

        private fun fromArgsModel(args: Bundle): ScheduleModel? =
            args.getParcelableModel(BUNDLE_KEY, ScheduleModel::class.java)

    }
}
