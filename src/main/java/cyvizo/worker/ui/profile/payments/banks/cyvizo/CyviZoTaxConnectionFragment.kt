/*
 * Shows a screen for linking the tax service through a bank, sharing one activity-scoped
 * FnsViewModel with other screens. On view creation it reads a boolean argument to choose between
 * the first-attempt layout and a repeat layout, fills the bank views, and observes two LiveData
 * streams from the view model. The connect button calls checkFnsConnection. Progress, success and
 * failure come back through connectionEmitter, and the self-employed case comes back through
 * selfEmployedEmitter. A failure on the first screen pushes a new instance of this fragment built
 * with toArgs(true), while a failure on that repeat screen only animates the title.
 */
package cyvizo.worker.ui.profile.payments.banks.cyvizo

import android.os.Bundle
import android.view.View
import cyvizo.worker.R
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.profile.payments.MyTaxConnectionCoreFragment
import cyvizo.worker.utils.extensions.replacePercent
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.vibrate
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CyviZoTaxConnectionFragment : MyTaxConnectionCoreFragment() {

    private val fnsViewModel: FnsViewModel by activityViewModel()

    companion object {
        private const val BANK_NAME = "Northwind"
        private const val IS_ERROR_ARG = "CyviZo_IS_ERROR_ARG"

        // A missing argument reads as false, so an instance created without toArgs shows the
        // first-attempt screen.
        fun getIsErrorScreen(args: Bundle): Boolean {
            return args.getBoolean(IS_ERROR_ARG, false)
        }

        fun toArgs(isErrorScreen: Boolean): Bundle {
            return Bundle().apply {
                putBoolean(IS_ERROR_ARG, isErrorScreen)

            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The view model outlives this fragment, so clearing it here keeps a stored outcome from
        // being replayed to the next observer.
        fnsViewModel.clearLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isErrorScreen = getIsErrorScreen(requireArguments())
        if (isErrorScreen) {
            changeViewToRepeatScreen()
        } else {
            with(binding) {
                txtBankTitle.text = requireContext().getString(R.string.my_tax_bank_connect_title).replacePercent(BANK_NAME)
            }
        }
        /**
         * Init UI components
         */
        with(binding) {
            imgBankLogo.setImageResource(R.drawable.ic_bank_cyvizo)
            txtBankDescription.text = requireContext().getString(R.string.my_tax_connection_description)
            stepper.setBankName(BANK_NAME)
            banner.show()
            btnConnectBank.setOnClickListener {
                onConnectClick(it)
            }
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        fnsViewModel.selfEmployedEmitter.observe(viewLifecycleOwner) {
            onSelfEmployedChanged(it)
        }

        fnsViewModel.connectionEmitter.observe(viewLifecycleOwner) {
            onConnectionChanged(it)
        }
    }

    private fun onConnectClick(view: View) {
        fnsViewModel.checkFnsConnection()
    }

    fun onSelfEmployedChanged(outcome: Outcome<Boolean>) {
        if (outcome is Outcome.Success) {
            // Clearing before the dialog keeps this Success from reopening it when the view is
            // recreated.
            fnsViewModel.clearLiveData()
            makeSelfEmployedDialog(R.drawable.ic_bank_cyvizo)
        }
    }

    fun onConnectionChanged(outcome: Outcome<Boolean>) {
        when (outcome) {
            is Outcome.Progress -> {
                changeLoadingState(outcome.loading)
            }

            is Outcome.Success -> {
                // Success means the service is linked, so the screen closes through the back
                // handling.
                handleBackPress()
            }

            is Outcome.Failure -> {
                context?.vibrate()
                changeLoadingState(false)
                if (isErrorScreen.not()) {
                    // Both screens share the view model, so this observer is removed and the
                    // failure cleared first; otherwise the new screen would receive the same
                    // Failure and push another copy.
                    fnsViewModel.connectionEmitter.removeObservers(viewLifecycleOwner)
                    fnsViewModel.clearLiveData()
                    val repeatScreen = CyviZoTaxConnectionFragment()
                    repeatScreen.arguments = toArgs(true)
                    navigator().pushFragment(repeatScreen)
                } else {
                    animateBankTitle()
                }
            }
        }
    }

}
