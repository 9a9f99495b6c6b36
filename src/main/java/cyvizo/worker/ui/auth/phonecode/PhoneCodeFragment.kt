/*
 * Drives the screen where the user types the verification code sent to their phone, after an
 * earlier step has passed in the phone data. onViewCreated reads the AuthCodeData argument into
 * `data`, wires the pin-code view and observes the view model. Once the entered code reaches
 * smsCodeLength, the listener sends a ConfirmCode intent. Each BaseCodeState then updates the UI:
 * a loading state, timer text, an error dialog or inline error, navigation to SmsCodeFragment or
 * onboarding. `binding` and `data` are set in onViewCreated and must exist before any callback or
 * state handler runs, because every handler reads them.
 */
package cyvizo.worker.ui.auth.phonecode

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import app.analytics.events.AuthRegisterSuccessEvent
import app.analytics.base.AuthSource
import com.google.android.material.snackbar.Snackbar
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentAuthInputPhoneCodeBinding
import cyvizo.worker.domain.models.auth.LoginConfirmSmsModel
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.auth.LoginRootActivity
import cyvizo.worker.ui.auth.base.BaseCodeIntent
import cyvizo.worker.ui.auth.base.BaseCodeState
import cyvizo.worker.ui.auth.models.AuthCodeData
import cyvizo.worker.ui.auth.smscode.SmsCodeFragment
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.ui.view.CustomTypefaceSpan
import cyvizo.worker.ui.view.auth.ViewPinCode
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.mapError
import cyvizo.worker.utils.extensions.sanitizedPhone
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.vibrate
import cyvizo.worker.viewmodel.auth.UserIsMobilTeamPartException
import cyvizo.worker.viewmodel.auth.UserIsNotWorkerException
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PhoneCodeFragment : BaseFragment(R.layout.fragment_auth_input_phone_code) {
    private lateinit var binding: FragmentAuthInputPhoneCodeBinding
    /**
     * Used both to size the pin view in bind and to decide when a typed code is complete enough to
     * submit, so the two always agree.
     */
    private var smsCodeLength: Int = 4

    /**
     * Set in onViewCreated. Resend, confirm and NewCodeSent all read it, so touching it before the
     * view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var data: AuthCodeData

    /**
     * Created lazily with the AuthCodeData parsed from arguments as a Koin parameter. The value is
     * nullable here and is not null-checked at this point.
     */
    private val viewModel: PhoneCodeViewModel by viewModel {
        parametersOf(
            codeDataFromArgs(requireArguments())
        )
    }

    /**
     * Runs when SupportFragment posts a result under the key registered in onSupportClick. Both
     * arguments are ignored and only the keyboard is reopened for the code input.
     */
    private fun onSupportResult(requestKey: String, bundle: Bundle) {
        binding.authInputCode.showKeyboardForView()
    }

    /**
     * Relies on auth_message containing "XX-XX". It colours the two characters before the dash and
     * the two after, leaving the dash uncoloured; if the placeholder starts at index 10, the spans
     * are [10,12) and [13,15).
     */
    private fun setStyleToPhoneHint() {
        val phoneHintFormat = getString(R.string.auth_message)
        val colorFormatPt = getContextCompatColor(R.color.purple)
        val startIndexPt = phoneHintFormat.indexOf("XX-XX")
        val finishIndexPt = startIndexPt + 2
        val finishIndexHello = startIndexPt + 3
        val finishIndexWorld = startIndexPt + 5
        val spannable = SpannableString(phoneHintFormat).also {
            it.setSpan(
                ForegroundColorSpan(colorFormatPt),
                startIndexPt,
                finishIndexPt,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            it.setSpan(
                ForegroundColorSpan(colorFormatPt),
                finishIndexHello,
                finishIndexWorld,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        binding.txtPhoneHint.text = spannable
    }

    /**
     * The hint, error text and animation share one slot. Passing one of them hides all three and
     * then shows it. Passing any other view only shows that view, without hiding the three.
     */
    private fun showOnlyOneViewOfStateBlock(view: View) {
        val list = listOf(
            binding.txtPhoneHint,
            binding.txtError,
            binding.animationView
        )
        if (list.contains(view)) list.forEach { it.hide() }
        view.show()
    }

    /**
     * Called when the countdown reaches zero, turning the timer label into a tappable resend
     * action.
     */
    private fun switchSmsTextStateToReady() {
        binding.txtSendSmsCodeTimer.apply {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.salmon_pink))
            setText(R.string.code_send_again_alternative)
            //проверка для DoubleClick
            setSingleClickListener {
                onResendCodeClick(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAuthInputPhoneCodeBinding.bind(view)

        // A missing argument throws, so this fragment must be created with arguments built by
        // getArgs.
        data = codeDataFromArgs(requireArguments())
            ?: throw Exception("AuthFragmentInputPhoneCode data is null")

        binding.viewAuthHeader.apply {
            onBackClick = {
                this@PhoneCodeFragment.onBackClick()
            }
            setOnSupportClickListener {
                onSupportClick(it)
            }
        }

        setStyleToPhoneHint()

        binding.txtSubHeaderLabel.text = getString(R.string.auth_msg_we_sent_code, data.formattedPhone)

        // Any edit returns the state block to the hint, which clears a previous error. In QA
        // builds a full-length code is submitted as soon as it is typed. sendValidationCode
        // submits only a full-length code and otherwise just hides the keyboard.
        val pinEventsListener = object : ViewPinCode.EventsListener {
            override fun doOnCodeChanged(code: String) {
                //при редактировании кода обнуляется состояние
                showOnlyOneViewOfStateBlock(binding.txtPhoneHint)
                if (BuildTypeUtils.isQABuild() && code.length == smsCodeLength) {
                    hideKeyboardAndMakeRequest(code)
                }
            }

            override fun sendValidationCode(code: String) {
                if (code.length == smsCodeLength) {
                    hideKeyboardAndMakeRequest(code)
                } else {
                    requireContext().hideKeyboard(binding.authInputCode)
                }
            }
        }

        binding.authInputCode.bind(pinEventsListener, smsCodeLength)

        // In builds that are neither release nor QA, the debug code from the arguments is
        // prefilled and also shown in a snackbar.
        if (!BuildTypeUtils.isReleaseBuild() && !BuildTypeUtils.isQABuild()) {
            binding.authInputCode.setText("${data.smsCodeDebug}")
            Snackbar.make(binding.root, "Dev code is: ${data.smsCodeDebug}", Snackbar.LENGTH_LONG)
                .apply {
                    setBackgroundTint(Color.parseColor("#2E2E2E"))
                }
                .show()
        }

        binding.authInputCode.showKeyboardForView()

        // The `!!` throws if the font resource cannot be loaded. startSeconds is the position of
        // "%1" in the raw format string, and it becomes the span start in each formatted timer
        // string. If "%1" is at index 20, a value of 45 gets the typeface from index 20 to the end
        // of the text, covering the number and anything after it.
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.museosanscyrl900)!!
        val seconds = getString(R.string.request_new_sms_code)
        val startSeconds = seconds.indexOf("%1")

        // Tied to viewLifecycleOwner, so onStateChanged only touches binding while the view
        // exists.
        viewModel.stateEmitter.observe(viewLifecycleOwner) {
            onStateChanged(typeface, startSeconds, it)
        }
    }

    private fun onStateChanged(
        typeface: Typeface,
        startSeconds: Int,
        state: BaseCodeState
    ) {
        // Timer ticks skip the progress toggle, so an error or hint on screen is not reset every
        // second. Every other state first sets loading on or off, and the branch below can then
        // override what is shown.
        val isTimerUpdateState = state is BaseCodeState.UpdateTimer
        if (!isTimerUpdateState) {
            onProgressStateChanged(state == BaseCodeState.Loading)
        }

        when (state) {
            is BaseCodeState.NewCodeSent -> {
                // Opens the follow-up code screen with the code returned in the state as its debug
                // code. The phone and limiter are kept from the current data, and the subscription
                // flag is forwarded.
                val hasSubscriptionAgreement = hasSubscriptionAgreementFromArgs(requireArguments())
                navigator().pushFragment(
                    SmsCodeFragment().apply {
                        arguments = SmsCodeFragment.getArgs(
                            AuthCodeData(
                                formattedPhone = data.formattedPhone,
                                smsCodeDebug = state.loginData.code,
                                smsLimiter = data.smsLimiter
                            ),
                            hasSubscriptionAgreement
                        )
                    }
                )
            }
            is BaseCodeState.SuccessCode -> {
                context?.vibrate()

                // This local shadows the `data` field inside this branch only.
                val data = state.confirmCodeModel

                MetricaReporter.sendReport(
                    AuthRegisterSuccessEvent(
                        authSource = AuthSource.CALL,
                        isFirstLogin = data.isFirstLogin
                    )
                )
                (requireActivity() as? LoginRootActivity)?.tryToStartOnboarding(data.isFirstLogin)
            }
            is BaseCodeState.UpdateTimer -> {
                binding.txtSendSmsCodeTimer.text =
                    SpannableString(getString(R.string.request_new_sms_code, state.timerValue))
                        .apply {
                            setSpan(
                                CustomTypefaceSpan("", typeface),
                                startSeconds,
                                length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                // At zero the label switches to the resend action; until then it only shows the
                // remaining time.
                if (state.timerValue == 0) {
                    switchSmsTextStateToReady()
                }
            }
            is BaseCodeState.Error -> {
                context?.vibrate()

                requireContext().hideKeyboard(binding.authInputCode)

                // The order matters: the two account-type exceptions get their own dialogs first,
                // then connectivity failures, and only remaining errors are shown inline.
                when {
                    state.error is UserIsMobilTeamPartException -> {
                        CustomDialogCreator.makeDialog(
                            context = requireContext(),
                            title = getString(R.string.dialog_header_mobile_team_part),
                            message = getString(R.string.dialog_content_mobile_team_part),
                            positiveButton = CustomDialogCreator.ButtonData(
                                text = getString(R.string.dialog_ok),
                                onClick = ::openMobileVersionFromDialog
                            ),
                            negativeButton = null
                        )
                    }
                    state.error is UserIsNotWorkerException -> {
                        CustomDialogCreator.makeDialog(
                            context = requireContext(),
                            title = getString(R.string.dialog_header_user_is_not_worker),
                            message = getString(R.string.dialog_content_user_is_not_worker),
                            positiveButton = CustomDialogCreator.ButtonData(
                                text = getString(R.string.dialog_ok_user_is_not_worker),
                                onClick = ::openMobileVersionFromSecondDialog
                            ),
                            negativeButton = null
                        )
                    }
                    state.error.shouldShowNoInternetConnection() -> {
                        showNoInternetConnectionDialog(::onDialogDismissed)
                    }
                    else -> {
                        // Only the second component of mapError's pair is used, as the inline
                        // message.
                        val (_, errorMessage) = state.error.mapError()
                        // The keyboard is reopened and the pin marked wrong so the user can
                        // retype. txtError then replaces the hint that onProgressStateChanged just
                        // showed.
                        binding.apply {
                            authInputCode.showKeyboardForView()
                            authInputCode.wrongPinCode()
                            txtError.setText(errorMessage)
                            showOnlyOneViewOfStateBlock(txtError)
                        }
                    }
                }
            }
            // Already handled by the onProgressStateChanged call above the when.
            BaseCodeState.Loading -> {
            }
        }
    }

    /**
     * Positive action of the team-part dialog: dismisses it, then opens
     * UrlProvider.mobileVersionOfApp with ACTION_VIEW.
     */
    private fun openMobileVersionFromDialog(customDialog: Dialog) {
        customDialog.dismiss()
        requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(UrlProvider.mobileVersionOfApp)))
    }

    /**
     * Same behaviour as openMobileVersionFromDialog, bound to the user-is-not-worker dialog.
     */
    private fun openMobileVersionFromSecondDialog(customDialog: Dialog) {
        customDialog.dismiss()
        requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(UrlProvider.mobileVersionOfApp)))
    }

    /**
     * While loading, input is disabled so a second code cannot be submitted, and the animation
     * takes the state slot. Otherwise input is enabled again and the hint returns.
     */
    private fun onProgressStateChanged(loading: Boolean) {
        binding.authInputCode.isEnabled = !loading
        if (loading) showOnlyOneViewOfStateBlock(binding.animationView)
        else showOnlyOneViewOfStateBlock(binding.txtPhoneHint)
    }

    private fun onSupportClick(view: View) {
        hideKeyboard()
        // The listener is registered before pushing SupportFragment so that its result under this
        // key reaches onSupportResult.
        setFragmentResultListener(
            requestKey = "SUPPORT_FRAGMENT_RESULT_KEY",
            listener = ::onSupportResult
        )
        navigator().pushFragment(SupportFragment())
    }

    private fun onBackClick() {
        navigator().popFragment()
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Resend uses sanitizedPhone, unlike the confirm path, which strips characters itself.
     */
    private fun onResendCodeClick(view: View) {
        val phone = data.formattedPhone.sanitizedPhone()
        viewModel.uiAction(BaseCodeIntent.RequestNewCodeButtonPressed(phone))
    }

    private fun hideKeyboardAndMakeRequest(code: String) {
        requireContext().hideKeyboard(binding.authInputCode)

        // Removes spaces and "+" before sending; "+1 234 567" becomes "1234567".
        val phone = data.formattedPhone.replace(" ", "")
            .replace("+", "")
            .trim()
        val hasSubscriptionAgreement = hasSubscriptionAgreementFromArgs(requireArguments())
        viewModel.uiAction(
            BaseCodeIntent.ConfirmCode(phone, code, hasSubscriptionAgreement)
        )
    }

    override fun onResume() {
        // Reopens the keyboard each time the screen resumes, including on return from support or
        // the browser.
        binding.authInputCode.showKeyboardForView()
        super.onResume()
    }

    companion object {
        private const val BUNDLE_KEY_PHONE_CODE_DATA = "phone_code_data"
        private const val BUNDLE_KEY_PHONE_CODE_SUBSCRIPTION_AGREEMENT = "phone_code_sub_agreement"

        private fun codeDataFromArgs(args: Bundle): AuthCodeData? {
            return args.getParcelableModel(BUNDLE_KEY_PHONE_CODE_DATA, AuthCodeData::class.java)
        }

        private fun hasSubscriptionAgreementFromArgs(args: Bundle): Boolean {
            return args.getBoolean(BUNDLE_KEY_PHONE_CODE_SUBSCRIPTION_AGREEMENT, false)
        }

        /**
         * Builds the bundle read by codeDataFromArgs and hasSubscriptionAgreementFromArgs. If the
         * flag is absent when read, it defaults to false.
         */
        fun getArgs(smsData: AuthCodeData, sendSubscribe: Boolean): Bundle {
            return bundleOf(
                BUNDLE_KEY_PHONE_CODE_DATA to smsData,
                BUNDLE_KEY_PHONE_CODE_SUBSCRIPTION_AGREEMENT to sendSubscribe
            )
        }
    }
}
