/*
 * Runs the phone-number entry screen that starts login: a masked phone field and an agreement
 * checkbox together decide whether the send button is enabled. Pressing the button, or the
 * keyboard Done action while the button is enabled, sends the sanitized number to
 * StartAuthViewModel. The view model's states then drive the screen: loading locks the field, an
 * error shows a dialog or snackbar, and a result pushes the call-code or SMS-code screen. Links in
 * the agreement text open legal documents in a full-screen dialog.
 */
package cyvizo.worker.ui.auth.start

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.redmadrobot.inputmask.MaskedTextChangedListener
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentAuthPhoneBinding
import cyvizo.worker.domain.models.auth.LoginByPhoneNumberModel
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.domain.models.legal.LegalType
import cyvizo.worker.ui.auth.LoginRootActivity
import cyvizo.worker.ui.auth.models.AuthCodeData
import cyvizo.worker.ui.auth.phonecode.PhoneCodeFragment
import cyvizo.worker.ui.auth.smscode.SmsCodeFragment
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.base.IFragmentBackButtonPressAware
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.devdialog.ChangeServerDialog
import cyvizo.worker.ui.home.jobs.reservation.FullScreenViewDialog
import cyvizo.worker.ui.view.CustomTypefaceSpan
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.Link
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.onDone
import cyvizo.worker.utils.extensions.sanitizedPhone
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import com.ncapdevi.fragnav.FragNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartAuthFragment : BaseFragment(R.layout.fragment_auth_phone), IFragmentBackButtonPressAware {

    private lateinit var binding: FragmentAuthPhoneBinding

    /**
     * Set only by the mask listener; it is true once every required digit slot of the mask is
     * filled, so partial numbers keep the button disabled.
     */
    private var isPhoneMaskFilled = false

    private val loginViewModel: StartAuthViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAuthPhoneBinding.bind(view)

        // The server-switch dialog is reachable by long press only in debug builds.
        if (BuildTypeUtils.isDebugBuild()) {
            binding.txtSubHeaderLabel.setOnLongClickListener(::onDebugLongClick)
        }

        binding.viewAuthHeader.hideBackButton()

        // Starts disabled because the field is empty and the checkbox state has not been checked
        // yet; changeButtonEnableState recomputes it on each edit or toggle.
        binding.btnSendSms.isEnable = false

        // In this mask "[0]" marks a required digit, so maskFilled turns true only after all ten
        // digits following the fixed "+7" prefix are typed.
        MaskedTextChangedListener.installOn(binding.edtAuthPhone, "+7 ([000]) [000]-[00]-[00]", object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                isPhoneMaskFilled = maskFilled
            }
        })

        with(binding.edtAuthPhone) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Rechecks the button after each edit, reading the flag that the mask listener
                // above keeps current.
                override fun afterTextChanged(s: Editable?) {
                    changeButtonEnableState()
                }
            })
            // Done on the keyboard sends only when the button is enabled, so it follows the same
            // mask and agreement rules as a tap.
            onDone(::clickSendIfEnabled)
        }


        with(binding.txtLoginIAgreeTos) {
            val color = ContextCompat.getColor(requireContext(), R.color.text_link_color_gray)

            // Each link pairs a string resource with a span that opens one legal document, titled
            // with that document's UI name.
            var link1 = Link(
                text = getString(R.string.i_authorizing_registration),
                color = color,
                clickableSpan = getClickableGapSpan(UrlProvider.tosUrl, getString(LegalType.USER_AGREEMENT.toUIName()))
            )

            var link2 = Link(
                text = getString(R.string.and),
                color = color,
                clickableSpan = getClickableGapSpan(UrlProvider.privacyPolicyUrl, getString(LegalType.PRIVACY_POLICY.toUIName()))
            )

            var link3 = Link(
                text = getString(R.string.i_agree_to_processing_personal_data),
                color = color,
                clickableSpan = getClickableGapSpan(UrlProvider.consentProcessingPersonalData, getString(LegalType.CONSENT_PROCESSING_PERSONAL_DATA.toUIName()))
            )

            // The three links are placed into the placeholder resource in list order.
            val agreementSpannableText = Link.composeLinksSpannableText(
                getString(R.string.start_authorization_placeholder),
                "$",
                listOf(link1, link2, link3)
            )

            val typeFace = checkNotNull(ResourcesCompat.getFont(context, R.font.roboto_light))

            // Applies the light font over the whole text, from 0 to its length, on top of the link
            // spans.
            agreementSpannableText.setSpan(
                CustomTypefaceSpan("", typeFace),
                0,
                agreementSpannableText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            text = agreementSpannableText
            // Link spans react to taps only with LinkMovementMethod; a transparent highlight hides
            // the tap flash.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        binding.btnSendSms.setSingleClickListener {
            // The number is sanitized before sending, while the masked text stays in the field for
            // the next screen.
            onDone(binding.edtAuthPhone.text.toString().sanitizedPhone())
        }
        loginViewModel.stateEmitter.observe(viewLifecycleOwner, ::onStateChanged)

        binding.chkAgree.setOnCheckedChangeListener(::onAgreeCheckedChanged)

        binding.llAgreement.setSingleClickListener {
            binding.chkAgree.toggle()
        }
    }

    private fun changeButtonEnableState() {
        // Both conditions are needed: a filled mask with an unchecked box, or a checked box with a
        // partial number, leaves the button disabled.
        binding.btnSendSms.isEnable = isPhoneMaskFilled && binding.chkAgree.isChecked
    }

    private fun getClickableGapSpan(url: String, name: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Closes the keyboard before the dialog covers the screen.
                hideKeyboard()


                FullScreenViewDialog(
                    name,
                    url,
                    DocumentPageModel.FileType.PDF,
                    true
                ) {
                    it.dismiss()
                }.show(childFragmentManager, "TAG_FULL_SCREEN_VIEW_DIALOG")
            }

            override fun updateDrawState(ds: TextPaint) {
                // Drops the default link underline; the link colour comes from the Link passed in.
                ds.isUnderlineText = false
            }
        }
    }

    private fun onDone(phone: String) {
        hideKeyboard()
        loginViewModel.uiAction(StartAuthIntent.RequestCode(phone))
    }

    override fun handleBackPress(): Boolean {
        // Back on this first login step closes the whole activity; returning true reports the
        // press as handled.
        requireActivity().finish()
        return true
    }

    private fun onProgressStateChanged(isLoading: Boolean) {
        binding.tilAuthPhone.isEnabled = !isLoading
        binding.btnSendSms.isLoading = isLoading
    }

    private fun onSuccess(model: LoginByPhoneNumberModel) {
        // formattedPhone is the masked display text, such as the full "+7 (...)" form, not the
        // sanitized value that was sent.
        val authCodeData = AuthCodeData(
            formattedPhone = binding.edtAuthPhone.text.toString(),
            smsCodeDebug = model.code,
            smsLimiter = model.smsLimiter
        )

        // The server-chosen mode picks the next screen, and both get the same code data plus the
        // unsubscribe checkbox value.
        when (model.mode) {
            LoginByPhoneNumberModel.AuthMode.CALL -> navigator().pushFragment(
                PhoneCodeFragment().apply {
                    arguments = PhoneCodeFragment.getArgs(authCodeData, binding.chkNotSubscribe.isChecked)
                }
            )
            LoginByPhoneNumberModel.AuthMode.SMS -> navigator().pushFragment(
                SmsCodeFragment().apply {
                    arguments = SmsCodeFragment.getArgs(authCodeData, binding.chkNotSubscribe.isChecked)
                }
            )
        }
    }

    private fun onAgreeCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        changeButtonEnableState()
    }

    private fun onStateChanged(uiState: StartAuthState) {
        // Runs for every state, so any state other than Loading unlocks the field and stops the
        // button's loading state.
        onProgressStateChanged(uiState == StartAuthState.Loading)

        when (uiState) {
            is StartAuthState.LoginDataUpdated -> {
                onSuccess(uiState.data)
            }
            is StartAuthState.Error -> {
                val error = uiState.error

                if (error.shouldShowNoInternetConnection()) {
                    // The dialog's retry closes it and clicks the send button again, which resends
                    // the current field value.
                    CustomDialogCreator.makeNoInternetConnection(requireContext()) {
                        it.dismiss()
                        binding.btnSendSms.performClick()
                    }
                } else {
                    error.makeSnackbarToUser(binding.btnSendSms)
                }
            }
            // Loading needs nothing beyond the progress update above.
            StartAuthState.Loading -> {
            }
        }
    }

    private fun clickSendIfEnabled() {
        if (binding.btnSendSms.isEnabled) {
            binding.btnSendSms.performClick()
        }
    }

    override fun navigator(): FragNavController {
        // Assumes the host is LoginRootActivity with a non-null controller; otherwise the cast or
        // !! throws.
        return (requireActivity() as LoginRootActivity).fragNavController!!
    }

    private fun onDebugLongClick(v: View): Boolean {
        ChangeServerDialog().show(requireActivity().supportFragmentManager, "tg")
        return true
    }
}
