/*
 * Lets the worker check self-employed status by INN. It prefills fields from the stored user
 * profile, and text watchers keep the check button enabled only while the INN passes isInn.
 * Pressing the button locks the INN field and button and asks the activity-scoped
 * SelfEmployeeCheckViewModel to run the check. The result comes back through selfEmployeeEmitter
 * into handleStatusOutcome, which unlocks the fields and then shows a success dialog, opens the
 * failure screen, or shows an error dialog with a retry. It also styles a two-part store label and
 * rotates an arrow in step with an expandable section.
 */
package cyvizo.worker.ui.profile

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.analytics.events.WActionsSelfEmployedReport
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentCheckYourSelftEmployeeStatusBinding
import cyvizo.worker.domain.models.transactions.SelfEmployedModel
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.DateFilter
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.view.CustomTypefaceSpan
import cyvizo.worker.utils.TextWatcherAdapter
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.enable
import cyvizo.worker.utils.extensions.extractTextForSnackbar
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.isInn
import cyvizo.worker.utils.extensions.popTo
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.utils.extensions.trimData
import cyvizo.worker.viewmodel.OnBoardingSelfEmployeeResultViewModel
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import cyvizo.worker.viewmodel.profile.SelfEmployeeCheckViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CheckSelfEmployeeStatusFragment : BaseDialogFragment(R.layout.fragment_check_your_selft_employee_status) {
    /**
     * All three view models are scoped to the activity, so the check result, the profile reload
     * and the onboarding refresh are shared with other fragments of the same activity.
     */
    private val viewModel: SelfEmployeeCheckViewModel by activityViewModel()
    private val profileViewModel: ProfileViewModel by activityViewModel()
    private val userDataHolder: UserDataHolder by inject()
    private val onboardingCheckEmployeeViewModel: OnBoardingSelfEmployeeResultViewModel by activityViewModel()
    /**
     * Holds the running arrow rotation so the next call can cancel it before starting another.
     */
    private var currentAnimator: ObjectAnimator? = null
    private lateinit var binding: FragmentCheckYourSelftEmployeeStatusBinding

    /**
     * Like the passport watcher below, this only re-runs the INN check; no passport field is
     * validated anywhere.
     */
    private val innFieldTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            validatePassportData(false)
        }
    }

    private val passportFieldsTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            validatePassportData(false)
        }
    }

    /**
     * Starting from the view's current rotation lets a reversal mid-animation carry on from where
     * the arrow is. Taking the duration from the expandable layout makes the arrow and the section
     * finish together.
     */
    private fun animateArrow(toExpand: Boolean) {
        currentAnimator?.cancel()
        val rotation = binding.imgExpandableMistake
        currentAnimator = ObjectAnimator.ofFloat(
            rotation,
            View.ROTATION,
            rotation.rotation,
            if (toExpand) 180f else 0f
        ).apply {
            duration = binding.expandableAvailableDates.duration.toLong()
            start()
        }
    }

    /**
     * Called with false just before a request and with true when any outcome arrives. The true
     * call also re-enables an INN field that onViewCreated disabled because the profile already
     * had an INN.
     */
    private fun changeStatePreRequestFields(isEnabled: Boolean) {
        binding.edtINN.let {
            it.isEnabled = isEnabled
        }

        binding.btnCheckSelfEmployeeStatus.let {
            it.isEnabled = isEnabled
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCheckYourSelftEmployeeStatusBinding.bind(view)
        val selfEmployeeText = getString(R.string.self_employee_txt)
        val mobileSelfEmployeeText = getString(R.string.self_employee_txt_mobile)
        // The two strings are joined by one space, which the span ranges below skip. For example,
        // a 10-character header covers indices 0 to 9, the space is index 10, and the second part
        // runs from 11 to the end.
        val fullSelfEmployeeText = "$selfEmployeeText $mobileSelfEmployeeText"

        binding.selfEmployeeHeader.setBackClickListener {
            navigator().popFragment()
        }

        binding.llDownloadFromGooglePlay.setSingleClickListener({
            openGooglePlayTaxPayment()
        })

        binding.txtInstruction.setSingleClickListener {
            navigator().pushFragment(
                BaseLegalFragment.newInstance(UrlProvider.detailsInstructionForSelfEmployeeStatus)
            )
        }

        val spannableString = SpannableString(fullSelfEmployeeText)
        // getFont returns null when the font can't be loaded, and the !! turns that into a crash.
        val boldTypeFace = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_semibold)!!
        val regularTypeFace = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_regular)!!
        spannableString.setSpan(
            CustomTypefaceSpan(
                "", boldTypeFace
            ), 0, selfEmployeeText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            CustomTypefaceSpan(
                "",
                regularTypeFace
            ), selfEmployeeText.length + 1, fullSelfEmployeeText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.BLACK), 0, selfEmployeeText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(getContextCompatColor(R.color.grey_90)),
            selfEmployeeText.length + 1,
            fullSelfEmployeeText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Assumes a profile is already stored before this screen opens; a null here throws.
        val currentUserProfile = userDataHolder.getUserProfile()!!

        binding.edtPassportNumber.setText(currentUserProfile.passportNumber)
        binding.edtINN.setText(currentUserProfile.inn)
        // A non-blank INN from the profile locks the field against editing.
        if (currentUserProfile.inn?.isNotBlank() == true) {
            binding.edtINN.disable()
        }

        binding.txtSelfEmployedDownloadFromGP.text = spannableString

        // Rotate the arrow when the expansion state changes
        var expandableState = binding.expandableAvailableDates.state
        binding.expandableAvailableDates.setOnExpansionUpdateListener { expansionFraction, state ->
            if (state != expandableState) {
                expandableState = state
                // State 2 turns the arrow to 180 degrees, state 1 turns it back to 0, and any
                // other state leaves it as is.
                when (state) {
                    2 -> {
                        animateArrow(true)
                    }

                    1 -> {
                        animateArrow(false)
                    }

                    else -> {}
                }
            }
        }

        binding.expandHeaderContainer.setSingleClickListener({
            binding.expandableAvailableDates.toggle()
        })

        // DateFilter constrains what can be typed into the birth date field.
        binding.edtSelfEmployeeBirthDate.filters = arrayOf(DateFilter())

        // Observing with viewLifecycleOwner ties delivery to the view, so outcomes stop arriving
        // once the view is destroyed.
        viewModel.selfEmployeeEmitter.observe(viewLifecycleOwner) { outcome ->
            handleStatusOutcome(outcome)
        }

        binding.edtINN.addTextChangedListener(innFieldTextWatcher)
        binding.edtPassportNumber.addTextChangedListener(passportFieldsTextWatcher)
        binding.edtPassportSeries.addTextChangedListener(passportFieldsTextWatcher)
        binding.edtSelfEmployeeBirthDate.addTextChangedListener(passportFieldsTextWatcher)

        binding.edtSelfEmployeeFirstName.addTextChangedListener(passportFieldsTextWatcher)
        binding.edtSelfEmployeeLastName.addTextChangedListener(passportFieldsTextWatcher)
        binding.edtSelfEmployeeMiddleName.addTextChangedListener(passportFieldsTextWatcher)

        // Changes to the button's own text also re-run the INN check.
        binding.btnCheckSelfEmployeeStatus.addTextChangedListener(passportFieldsTextWatcher)

        // Runs once so the button state matches the prefilled INN before any typing.
        validatePassportData(false)

        binding.btnCallOperatorSelfEmployee.setSingleClickListener(this::openSupportScreen)
    }

    private fun openSupportScreen(view: View) {
        navigator().pushFragment(SupportFragment())
    }

    /**
     * The market: URI opens the store app. If no activity handles it, the web link is used
     * instead. That second startActivity has no catch of its own.
     */
    private fun openGooglePlayTaxPayment() {
        val context = requireActivity()
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${UrlProvider.googlePlayPackageOfTheTaxApplication}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(UrlProvider.googlePlayLinkToTaxApplication)
                )
            )
        }
    }

    /**
     * With makeRequest false, this only updates the button. With true, it sends the trimmed INN
     * without re-checking it; this path is reached only from the enabled button or the no-internet
     * retry.
     */
    private fun validatePassportData(makeRequest: Boolean) {
        val inn = binding.edtINN.trimData()
        val checkResult = inn.isInn()

        if (makeRequest) {
            changeStatePreRequestFields(false)
            viewModel.checkSelfEmployeeStatus(inn)
        } else {
            if (checkResult) {
                binding.btnCheckSelfEmployeeStatus.enable()
                // The click handler is reattached on every valid edit and always requests with
                // makeRequest true.
                binding.btnCheckSelfEmployeeStatus.setSingleClickListener({
                    validatePassportData(true)
                })
            } else {
                binding.btnCheckSelfEmployeeStatus.disable()
            }
        }
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun handleStatusOutcome(outcome: Outcome<SelfEmployedModel>) {
        // Runs for every outcome, including the empty else branch, so the fields never stay locked
        // after a result.
        changeStatePreRequestFields(true)
        binding.selfEmployeeAnimationView.hide()
        when (outcome) {
            is Outcome.Success -> {
                // The profile is reloaded on any success, whether or not the status is positive.
                profileViewModel.getProfile()
                val status = outcome.data
                // A positive status refreshes onboarding, reports true to analytics and builds the
                // congratulation dialog. Dismissing it, including through its OK button, triggers
                // returnToStatusScreen.
                if (status.status) {
                    onboardingCheckEmployeeViewModel.shouldRefreshOnBoarding()
                    MetricaReporter.sendReport(WActionsSelfEmployedReport(true))
                    CustomDialogCreator.makeDialog(
                        requireContext(),
                        title = getString(R.string.congratulations_self_employee_title),
                        message = getString(R.string.congratulations_self_employee_contend),
                        positiveButton = CustomDialogCreator.ButtonData(
                            getString(R.string.ill_fill_ok),
                            onClick = {
                                dismissDialog(it)
                            }
                        ),
                        negativeButton = null,
                        onDismiss = {
                            returnToStatusScreen()
                        }
                    )
                } else {
                    // A negative status reports false and opens the failure screen on top of this
                    // one.
                    MetricaReporter.sendReport(WActionsSelfEmployedReport(false))
                    navigator().pushFragment(SelfEmployeeFailureStatusFragment())
                }
            }

            is Outcome.Failure -> {
                if (outcome.e.shouldShowNoInternetConnection()) {
                    // The retry dismisses the dialog and sends a new request with whatever is
                    // currently in the INN field.
                    CustomDialogCreator.makeNoInternetConnection(requireContext()) {
                        dismissDialog(it)
                        validatePassportData(true)
                    }
                } else {
                    // When no text can be extracted from the error, no dialog appears; the fields
                    // are already unlocked.
                    outcome.e.extractTextForSnackbar()?.let { error ->
                        CustomDialogCreator.makeDialog(
                            requireContext(),
                            title = getString(R.string.error_get_data),
                            message = error,
                            positiveButton = CustomDialogCreator.ButtonData(
                                getString(R.string.ill_fill_ok), onClick = {
                                    it.dismiss()
                                }
                            ),
                            negativeButton = null
                        ).show()
                    }
                }
            }

            else -> {}
        }
    }

    private fun returnToStatusScreen() {
        // After popTo targets SelfEmployeeStatusFragment, one more popFragment removes the top of
        // the stack.
        navigator().popTo(requireActivity(), SelfEmployeeStatusFragment::class.java)
        navigator().popFragment()
    }
}
