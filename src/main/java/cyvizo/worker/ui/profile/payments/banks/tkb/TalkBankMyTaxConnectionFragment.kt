/*
 * Drives a bank-connection screen whose look and button action depend on two boolean flags read
 * from its arguments: one selects the error (repeat) layout, the other the binding variant. A
 * click asks the activity-scoped TalkBankViewModel to check binding or connection. The fragment
 * then reacts to two LiveData streams: it shows a self-employed dialog, or, for connection
 * results, toggles loading, goes back on success or pushes a waiting screen on failure. Both
 * streams are nulled in onStop, so an outcome kept in the shared view model is not acted on again
 * when the view is rebuilt.
 */
package cyvizo.worker.ui.profile.payments.banks.tkb

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import android.os.Bundle
import android.view.View
import cyvizo.worker.R
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.profile.payments.MyTaxConnectionCoreFragment
import cyvizo.worker.ui.profile.payments.banks.banks.BankWaitingMyTaxConnectionFragment
import cyvizo.worker.ui.profile.payments.mock.MockBankFragment
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.replacePercent
import cyvizo.worker.utils.extensions.vibrate
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TalkBankMyTaxConnectionFragment : MyTaxConnectionCoreFragment() {

    private val talkBankViewModel by activityViewModel<TalkBankViewModel>()

    override fun onStop() {
        super.onStop()
        talkBankViewModel.clearLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // requireArguments throws when no Bundle was set, so the fragment must be created with a
        // Bundle such as the one from toArgs. The binding check below reads the nullable arguments
        // instead and falls back to false.
        isErrorScreen = getIsErrorScreen(args)

        // Binding variant: a light blue button with a white label, the stepper told to use the
        // blue colour name, and a loader tinted to match the white label.
        if(getIsBindingScreen(arguments)){
            binding.btnConnectBank.setCardBackgroundColor(requireActivity().getContextCompatColor(
                R.color.tkb_light_blue))
            binding.textUpdateButton.setTextColor(requireContext().getColor(R.color.white))
            binding.textUpdateButton.text = "Подключить партнера"
            binding.stepper.setColorName(BLUE_COLOR_NAME)
            // Tint the whole loading animation white
            binding.animationLoading.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback(SimpleColorFilter(-1))
            )
        }

        // The error flag switches to the base class's repeat layout; otherwise the title is the
        // connection string with BANK_NAME substituted through replacePercent.
        if (isErrorScreen) {
            changeViewToRepeatScreen()
        } else {
            binding.txtBankTitle.text = requireContext().getString(R.string.bank_connection).replacePercent(BANK_NAME)
        }

        binding.imgBankLogo.setImageResource(R.drawable.ic_tkb_bank)
        binding.txtBankDescription.text =
            requireContext().getString(R.string.pay_buddy_bank_description)
                .replacePercent(BANK_NAME)
        binding.stepper.setBankName(BANK_NAME)
        binding.btnConnectBank.setOnClickListener(::handleConnectClick)
        // clearLiveData sets this stream to null, so nulls are dropped here instead of reaching
        // the handler.
        talkBankViewModel.selfEmployedEmitter.observe(viewLifecycleOwner) { it?.let(::handleSelfEmployedOutcome) }
        talkBankViewModel.connectionEmitter.observe(viewLifecycleOwner, ::handleConnectionOutcome)
        if (BuildTypeUtils.isDebugBuild()) {
            binding.txtBankTitle.setOnClickListener(::openMockBank)
        }
    }

    /**
     * The same button starts either check; which view model call runs depends only on the binding
     * flag in the arguments.
     */
    fun handleConnectClick(view: View){
        if(getIsBindingScreen(arguments)){
            talkBankViewModel.checkTalkBankBinding()
        } else {
            talkBankViewModel.checkTalkBankConnection()
        }
    }

    fun handleSelfEmployedOutcome(outcome: Outcome<Boolean>) {
        if (outcome is Outcome.Success) {
            // Clears both streams before the dialog, so the stored success is not delivered again
            // to a later observer, which would open the dialog a second time.
            talkBankViewModel.clearLiveData()
            makeSelfEmployedDialog(R.drawable.ic_tkb_bank)
        }
    }

    fun handleConnectionOutcome(outcome: Outcome<Boolean>?){
        // Progress only forwards its loading flag, Success leaves through the base back handling,
        // and null, set by clearLiveData, is ignored. On Failure the device vibrates if a context
        // is still attached, loading is switched off and the waiting screen is pushed.
        when (outcome) {
            is Outcome.Progress -> changeLoadingState(outcome.loading)
            is Outcome.Success -> handleBackPress()
            is Outcome.Failure -> {
                context?.let { it.vibrate() }
                changeLoadingState(false)
                navigator().pushFragment(BankWaitingMyTaxConnectionFragment())
            }
            null -> Unit
        }
    }

    /**
     * Reachable only in debug builds, where onViewCreated attaches it to the title.
     */
    fun openMockBank(view: View){
        navigator().pushFragment(MockBankFragment())
    }

    companion object {
        private const val BANK_NAME = "ТКБ"
        private const val BLUE_COLOR_NAME = "синюю"
        /**
         * The key embeds BANK_NAME, so it differs from other banks' error keys. Both getters
         * return false when their key is absent.
         */
        private const val IS_ERROR_ARG = "${BANK_NAME}_IS_ERROR_ARG"
        private const val IS_BINDING = "IS_BINDING"

        /**
         * Pairs with the two getters below; the keys must match for the flags to round-trip.
         */
        fun toArgs(isErrorScreen: Boolean, isBindingScreen: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(IS_ERROR_ARG, isErrorScreen)
            bundle.putBoolean(IS_BINDING, isBindingScreen)
            return bundle
        }

        fun getIsErrorScreen(args: Bundle): Boolean = args.getBoolean(IS_ERROR_ARG, false)

        fun getIsBindingScreen(args: Bundle?): Boolean = args?.getBoolean(IS_BINDING, false) ?: false
    }
}
