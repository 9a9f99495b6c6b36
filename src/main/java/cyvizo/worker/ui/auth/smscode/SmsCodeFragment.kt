/*
 * Runs the SMS code step of the login flow: it reads the phone and code data from the fragment
 * arguments, takes the code typed by the user or filled in from SMS User Consent, and sends it to
 * the view model for confirmation. Typed codes, consent results and resend clicks all end in
 * viewModel.uiAction intents. The view model answers through stateEmitter, and one observer
 * handles progress, the resend countdown, success and errors. The SMS receiver is registered and
 * consent is started in onStart, and the receiver is unregistered in onStop. onStart and the
 * observer read data, so onViewCreated must set it first.
 */
package cyvizo.worker.ui.auth.smscode

import android.annotation.SuppressLint
import java.util.regex.Pattern
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import app.analytics.events.AuthRegisterSuccessEvent
import app.analytics.base.AuthSource
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentAuthInputSmsCodeBinding
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.auth.LoginRootActivity
import cyvizo.worker.ui.auth.base.BaseCodeIntent
import cyvizo.worker.ui.auth.base.BaseCodeState
import cyvizo.worker.ui.auth.models.AuthCodeData
import cyvizo.worker.ui.auth.start.StartAuthFragment
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.ui.view.CustomTypefaceSpan
import cyvizo.worker.ui.view.auth.ViewPinCode
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.OtpBroadcastReceiver
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.vibrate
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.mapError
import cyvizo.worker.utils.extensions.sanitizedPhone
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.utils.extensions.popTo
import cyvizo.worker.viewmodel.auth.UserIsMobilTeamPartException
import cyvizo.worker.viewmodel.auth.UserIsNotWorkerException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The base class is given the layout, and the view binding is attached later in onViewCreated.
 */
class SmsCodeFragment : BaseFragment(R.layout.fragment_auth_input_sms_code) {

    companion object {
        private const val BUNDLE_KEY_SMS_DATA = "sms_data"
        private const val BUNDLE_KEY_SMS_SUBSCRIPTION_AGREEMENT = "sms_sub_agreement"

        /**
         * Returns null when the bundle has no AuthCodeData. Both the view model factory and
         * onViewCreated read it.
         */
        private fun codeDataFromArgs(args: Bundle): AuthCodeData? =
            args.getParcelableModel(BUNDLE_KEY_SMS_DATA, AuthCodeData::class.java)

        /**
         * Arguments built without the flag read as false.
         */
        private fun hasSubscriptionAgreementFromArgs(args: Bundle): Boolean =
            args.getBoolean(BUNDLE_KEY_SMS_SUBSCRIPTION_AGREEMENT, false)

        /**
         * The keys here must match the two readers above, because those readers parse the bundle
         * this builds.
         */
        fun getArgs(smsData: AuthCodeData, sendSubscribe: Boolean) = bundleOf(
            BUNDLE_KEY_SMS_DATA to smsData,
            BUNDLE_KEY_SMS_SUBSCRIPTION_AGREEMENT to sendSubscribe,
        )
    }

    /**
     * Created lazily, with the same AuthCodeData the fragment reads into data passed as a Koin
     * parameter.
     */
    private val viewModel: SmsCodeViewModel by viewModel { parametersOf(codeDataFromArgs(requireArguments())) }
    private lateinit var binding: FragmentAuthInputSmsCodeBinding
    /**
     * Set in onViewCreated. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var data: AuthCodeData
    /**
     * Stays null until the first onStart, and a new receiver is created on each onStart.
     */
    private var smsBroadcastReceiver: OtpBroadcastReceiver? = null
    /**
     * Nothing in this file reassigns it. The same value sets the pin view length, the auto-submit
     * check and the OTP extraction.
     */
    private var smsCodeLength: Int = 4
    private val metrica: MetricaReporter by inject()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. When the consent activity returns anything other than
     * RESULT_OK, the input's click handler runs instead.
     */
    private val smsOtpResultCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Get SMS message content
                val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // Extract one-time code from the message and put it into the code input
                if (message != null) {
                    // If no digit run is found, getOtp returns "" and the input is cleared.
                    binding.authInputCode.setText(getOtp(message, smsCodeLength))
                }
            } else {
                binding.authInputCode.callOnClick()
            }
        }


    /**
     * Both alternatives of the group match the empty string, so the pattern finds the first run of
     * length digits anywhere in the message. For example, "Code 4821 for login" with length 4
     * gives "4821". With no match the result is "".
     */
    private fun getOtp(message: String, length: Int): String {
        val pattern = Pattern.compile("(|^)\\d{$length}")
        val matcher = pattern.matcher(message)
        return if (matcher.find()) matcher.group(0)!! else ""
    }

    /**
     * Strips spaces and the plus sign before sending. For example, "+1 555 010 2030" becomes
     * "15550102030". The subscription flag is read again from the arguments on each call.
     */
    private fun hideKeyboardAndMakeRequest(code: String) {
        //убираем клавиатуру
        requireContext().hideKeyboard(binding.authInputCode)
        //отправляем код
        //убираем пробелы из строки
        val phoneNumber = data.formattedPhone.replace(" ", "").replace("+", "").trim()
        viewModel.uiAction(
            BaseCodeIntent.ConfirmCode(phoneNumber, code, hasSubscriptionAgreementFromArgs(requireArguments()))
        )
    }

    /**
     * Disabling the input while loading keeps a second code from being entered during the request.
     * The old error text is hidden when a request starts.
     */
    private fun onProgressStateChanged(showInProgress: Boolean) {
        binding.authInputCode.isEnabled = !showInProgress
        if (showInProgress) {
            binding.txtError.hide()
            binding.animationView.show()
        } else {
            binding.animationView.hide()
        }
    }

    /**
     * On success the listener launches the consent intent through smsOtpResultCallback, and the
     * code is read when that activity returns. On failure the listener only shows a toast.
     */
    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = OtpBroadcastReceiver().apply {
            setSmsBroadcastReceiverListener(object : OtpBroadcastReceiver.SmsBroadcastReceiverListener {
                override fun onSuccess(intent: Intent?) {
                    smsOtpResultCallback.launch(intent)
                }

                override fun onFailure() {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.auth_input_sms_code_auto_retrieve_failure),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // SEND_PERMISSION limits delivery to senders that hold that permission. The null handler
        // means callbacks arrive on the main thread.
        requireContext().registerReceiver(
            smsBroadcastReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    private fun startSmartUserConsent() {
        // A null sender number means an SMS from any sender can trigger the consent prompt.
        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
    }

    /**
     * Called when the countdown reaches zero. The label turns into a link, and a click asks the
     * view model for a new code with the sanitized phone.
     */
    private fun switchSmsTextStateToReady() {
        binding.txtSendCodeAgainTimer.setTextColor(ContextCompat.getColor(requireContext(), R.color.link))
        binding.txtSendCodeAgainTimer.setText(R.string.auth_input_sms_code_link_change_number)
        binding.txtSendCodeAgainTimer.setSingleClickListener {
            //Отправляем номер телефона по которому будет выслан код
            val phoneNumber = data.formattedPhone
            viewModel.uiAction(BaseCodeIntent.RequestNewCodeButtonPressed(phoneNumber.sanitizedPhone()))

        }
    }

    /**
     * Only the colour and the error are reset here. The next UpdateTimer state replaces the label
     * text.
     */
    private fun switchSmsTextStateToWaiting() {
        binding.txtSendCodeAgainTimer.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_simple))
        binding.txtError.hide()
    }

    /**
     * Pops the stack back to StartAuthFragment, then returns whatever the base implementation
     * returns.
     */
    override fun handleBackPress(): Boolean {
        //Возвращает на предыдущий экран
        navigator().popTo(requireActivity(), StartAuthFragment::class.java)
        return super.handleBackPress()
    }


    override fun onResume() {
        //Открываем клавиатуру к моменту возврата на фрагмент
        binding.authInputCode.showKeyboardForView()
        super.onResume()
    }

    /**
     * The sub-header is filled on every start. runCatching swallows any failure to register the
     * receiver or start consent, so manual entry still works.
     */
    override fun onStart() {
        super.onStart()
        // Show the phone number in the sub-header
        val text = getString(R.string.auth_input_code_instruction, data.formattedPhone)
        binding.txtSubHeaderLabel.text = text
        runCatching {
            registerBroadcastReceiver()
            startSmartUserConsent()
        }
    }

    override fun onStop() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, for example when registration failed in onStart, so the call is wrapped.
        runCatching { requireContext().unregisterReceiver(smsBroadcastReceiver) }
        super.onStop()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The next step throws if the arguments lack AuthCodeData, so the screen cannot run
        // without it.
        binding = FragmentAuthInputSmsCodeBinding.bind(view)

        // Read the data passed in the arguments
        data = codeDataFromArgs(requireArguments()) ?: throw Exception("AuthFragmentSms data is null")

        binding.viewAuthHeader.apply {
            onBackClick = {
                handleBackPress()
            }
            // The result listener is registered before SupportFragment is pushed. A result set
            // under that key reopens the keyboard on return, and each click replaces the earlier
            // listener for the key.
            setOnSupportClickListener {
                hideKeyboard()
                setFragmentResultListener("SUPPORT_FRAGMENT_RESULT_KEY") { _, _ -> this@SmsCodeFragment.binding.authInputCode.showKeyboardForView() }
                navigator().pushFragment(SupportFragment())
            }
        }

        // sendValidationCode submits only a code of full length. A shorter code just closes the
        // keyboard.
        binding.authInputCode.bind(object : ViewPinCode.EventsListener {
            override fun sendValidationCode(code: String) {
                if (code.length == smsCodeLength) {
                    //отправляем код
                    hideKeyboardAndMakeRequest(code)
                } else {
                    //убираем клавиатуру
                    requireContext().hideKeyboard(binding.authInputCode)
                }
            }

            // Every edit clears the error text. Only QA builds submit automatically as soon as the
            // code reaches full length.
            override fun doOnCodeChanged(code: String) {
                binding.txtError.hide()

                if (BuildTypeUtils.isQABuild()) {
                    if (code.length == smsCodeLength) {
                        hideKeyboardAndMakeRequest(code)
                    }
                }
            }
        }, smsCodeLength)

        /** Отладочная функция для того, чтобы не забивать код во время отладки.
        Возвращает код в СМС */
        if (!BuildTypeUtils.isReleaseBuild() && !BuildTypeUtils.isQABuild()) {
            // In builds that are neither release nor QA, the input is prefilled with the debug
            // code, which is also shown in a snackbar.
            binding.authInputCode.setText(data.smsCodeDebug.toString())
            val snackbar = Snackbar.make(binding.root, "Dev code is: ${data.smsCodeDebug}", Snackbar.LENGTH_LONG)
            snackbar.setBackgroundTint(Color.parseColor("#2E2E2E"))
            snackbar.show()
        }

        // Loaded once for all timer updates. The !! throws if the font cannot be resolved.
        val typefaceRegular = ResourcesCompat.getFont(requireContext(), R.font.manrope_regular)!!
        val timerStyledSpan = getString(R.string.auth_input_sms_code_send_again_timer)
        // Index of the placeholder in the unformatted template, where the formatted value begins.
        // For example, "Resend in %1$d s" gives 10, so the span on "Resend in 59 s" covers "59 s".
        val startPosition = timerStyledSpan.indexOf("%1")

        // Bound to viewLifecycleOwner so that states stop arriving once the view is destroyed.
        viewModel.stateEmitter.observe(viewLifecycleOwner) { state ->
            if (state !is BaseCodeState.UpdateTimer) {
                // Only Loading turns progress on, and every other state except timer ticks turns
                // it off. A tick during a request therefore leaves the animation running.
                onProgressStateChanged(state == BaseCodeState.Loading)
            }
            when (state) {
                BaseCodeState.Loading -> {
                }
                is BaseCodeState.NewCodeSent -> {
                    binding.authInputCode.clearPinCode()
                    binding.authInputCode.isViewClickable = true
                    // Stores the new debug code in data, replacing the one passed in the
                    // arguments.
                    data.smsCodeDebug = state.loginData.code
                    /** Отладочная функция для того, чтобы не забивать код во время отладки.
                    Возвращает код в СМС */
                    if (!BuildTypeUtils.isReleaseBuild() && !BuildTypeUtils.isQABuild()) {
                        binding.authInputCode.setText(state.loginData.code.toString())
                        Toast.makeText(requireContext(), "Repeat dev code: ${state.loginData.code}", Toast.LENGTH_SHORT).show()
                    }
                    switchSmsTextStateToWaiting()
                    binding.authInputCode.showKeyboardForView()
                    // Starts consent again so the SMS carrying the new code can be caught.
                    // Failures are swallowed.
                    runCatching { startSmartUserConsent() }
                }
                is BaseCodeState.SuccessCode -> {
                    // context?.vibrate does nothing if the fragment is already detached. The
                    // first-login flag goes to both analytics and onboarding.
                    context?.vibrate()
                    metrica.sendReport(
                        AuthRegisterSuccessEvent(
                            AuthSource.SMS,
                            state.confirmCodeModel.isFirstLogin
                        )
                    )
                    val activity = requireActivity()
                    // Onboarding starts only when the host is LoginRootActivity. Any other host
                    // gets no navigation from here.
                    if (activity is LoginRootActivity) {
                        activity.tryToStartOnboarding(state.confirmCodeModel.isFirstLogin)
                    }
                }
                is BaseCodeState.UpdateTimer -> {
                    // Each tick rebuilds the text and applies the regular font from startPosition
                    // to the end.
                    val timerSpan = getString(R.string.auth_input_sms_code_send_again_timer, state.timerValue)
                    val string = SpannableString(timerSpan)
                    string.setSpan(
                        CustomTypefaceSpan("", typefaceRegular),
                        startPosition,
                        timerSpan.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    binding.txtSendCodeAgainTimer.text = string
                    // Zero is the only value that turns the label into the resend link.
                    if (state.timerValue == 0) {
                        switchSmsTextStateToReady()
                    }
                }
                is BaseCodeState.Error -> {
                    // Every error vibrates and closes the keyboard before its specific handling.
                    context?.vibrate()
                    //убираем клавиатуру
                    requireContext().hideKeyboard(binding.authInputCode)

                    // Both account-type errors open a dialog that links to
                    // UrlProvider.mobileVersionOfApp. Other errors show either the
                    // no-connection dialog or the mapped message inline.
                    when (state.error) {
                        is UserIsMobilTeamPartException -> {
                            CustomDialogCreator.makeDialog(
                                context = requireContext(),
                                title = getString(R.string.common_customer),
                                message = getString(R.string.auth_input_phone_number_customer_warning),
                                positiveButton = CustomDialogCreator.ButtonData(
                                    text = getString(R.string.auth_input_phone_number_send_email_button),
                                    onClick = {
                                        it.dismiss()
                                        requireActivity().startActivity(Intent(Intent.ACTION_VIEW,
                                            Uri.parse(UrlProvider.mobileVersionOfApp)))
                                    }
                                ),
                                negativeButton = null,
                            )

                        }
                        is UserIsNotWorkerException -> {
                            CustomDialogCreator.makeDialog(
                                context = requireContext(),
                                title = getString(R.string.auth_input_phone_number_illegal_worker_warning),
                                message = getString(R.string.auth_input_phone_number_illegal_worker_hint),
                                positiveButton = CustomDialogCreator.ButtonData(
                                    text = getString(R.string.auth_input_phone_number_worker_email_button),
                                    onClick = {
                                        it.dismiss()
                                        requireActivity().startActivity(Intent(Intent.ACTION_VIEW,
                                            Uri.parse(UrlProvider.mobileVersionOfApp)))
                                    }
                                ),
                                negativeButton = null,
                            )

                        }
                        else -> {
                            // Connection errors get a dialog. Other errors get the mapped message
                            // inline, with the keyboard reopened and the pin view marked wrong so
                            // the user can retry.
                            if (state.error.shouldShowNoInternetConnection()) {
                                showNoInternetConnectionDialog { it.dismiss() }
                            } else {
                                val mappedError = state.error.mapError()
                                binding.authInputCode.showKeyboardForView()
                                binding.authInputCode.wrongPinCode()
                                // mapError returns a pair, and its second value is shown as the
                                // error text.
                                binding.txtError.text = mappedError.second
                                binding.txtError.show()
                            }
                        }
                    }
                }
            }
        }

        // Auto open keyboard on start
        binding.authInputCode.showKeyboardForView()
    }

}
