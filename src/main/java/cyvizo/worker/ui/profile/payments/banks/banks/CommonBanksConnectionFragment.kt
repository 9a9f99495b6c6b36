/*
 * Shows the connection state of two bank rows, one fed by FnsViewModel and one by
 * TalkBankViewModel, and turns each reported status into a row state and a tap action.
 * onViewCreated binds the layout and sets up the refresh, banner and back actions. It then
 * subscribes to both view models' statusEmitter and finally calls startStatusLoading to request
 * both statuses. Each row's tap listener is cleared whenever loading starts and set again by the
 * observers. For the FNS row that happens on any outcome other than Progress; for the TalkBank row
 * it happens only on Success.
 */
package cyvizo.worker.ui.profile.payments.banks.banks

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentCommonBanksConnectionBinding
import cyvizo.worker.domain.models.profile.FnsConnectionStatusModel
import cyvizo.worker.domain.models.profile.TalkBankStatusModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.profile.payments.banks.cyvizo.FnsViewModel
import cyvizo.worker.ui.profile.payments.banks.cyvizo.CyviZoTaxConnectionFragment
import cyvizo.worker.ui.profile.payments.banks.tkb.TalkBankMyTaxConnectionFragment
import cyvizo.worker.ui.profile.payments.banks.tkb.TalkBankViewModel
import cyvizo.worker.ui.profile.payments.mock.MockBankFragment
import cyvizo.worker.ui.view.home.ViewBankItem
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CommonBanksConnectionFragment : BaseFragment(R.layout.fragment_common_banks_connection) {

    /**
     * Assigned in onViewCreated; every other method reads it, so none of them may run before the
     * view is created.
     */
    private lateinit var binding: FragmentCommonBanksConnectionBinding
    /**
     * Scoped to the activity, so these instances are shared with any other fragment of the same
     * activity that obtains them with activityViewModel.
     */
    private val fnsViewModel: FnsViewModel by activityViewModel()
    private val talkBankViewModel: TalkBankViewModel by activityViewModel()
    private val profileViewModel: ProfileViewModel by activityViewModel()

    /**
     * Replaces the FNS row's tap listener with one chosen by the given status, which is captured
     * when this is called and not re-read on tap.
     */
    private fun setFnsStatusNavigation(status: FnsConnectionStatusModel) {
        binding.viewCyvizoBank.run {
            setOnClickListener {
                when (status) {
                    FnsConnectionStatusModel.ON -> {
                        // Already connected: a tap only shows a short snackbar anchored to the
                        // swipe-refresh layout.
                        val label = requireContext().getString(R.string.float_label)
                        Snackbar.make(
                            binding.swipeRefreshBanksStatus,
                            label,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    FnsConnectionStatusModel.UNREGISTERED -> {
                        // UNREGISTERED offers to switch self-employment off, using this row's icon
                        // in the dialog.
                        createSelfEmployedDialog(R.drawable.ic_linked_good_icon)
                    }

                    // Every not-yet-connected status opens the connection screen with
                    // toArgs(false).
                    FnsConnectionStatusModel.PENDING, FnsConnectionStatusModel.OFF, FnsConnectionStatusModel.NONE -> {
                        navigator().pushFragment(CyviZoTaxConnectionFragment().apply {
                            arguments = CyviZoTaxConnectionFragment.toArgs(false)
                        })
                    }
                }
            }
        }
    }

    /**
     * Works like setFnsStatusNavigation, with REGISTERED in place of ON and UNREGISTERED again
     * leading to the dialog.
     */
    private fun setTalkBankStatusNavigation(status: TalkBankStatusModel) {
        binding.viewTalkBank.run {
            setOnClickListener {
                when (status) {
                    TalkBankStatusModel.REGISTERED -> {
                        val label = requireContext().getString(R.string.float_label)
                        Snackbar.make(
                            binding.swipeRefreshBanksStatus,
                            label,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                    TalkBankStatusModel.UNBOUND, TalkBankStatusModel.ERROR, TalkBankStatusModel.NONE -> {
                        navigator().pushFragment(TalkBankMyTaxConnectionFragment().apply {
                            arguments = TalkBankMyTaxConnectionFragment.toArgs(false, true)
                        })
                    }
                    TalkBankStatusModel.UNREGISTERED -> {
                        createSelfEmployedDialog(R.drawable.ic_mtbank_connected)
                    }
                }
            }
        }
    }

    /**
     * Confirming dismisses the dialog, calls changeSelfEmployment(false) on the activity-shared
     * profileViewModel, and then pops this fragment.
     */
    private fun createSelfEmployedDialog(resDrawable: Int) {
        CustomDialogCreator.makeDialog(
            context = requireContext(),
            title = requireContext().getString(R.string.switch_off_self_employment_title),
            message = requireContext().getString(R.string.switch_off_self_employment_desc),
            positiveButton = CustomDialogCreator.ButtonData(
                requireContext().getString(R.string.switch_off_self_employment_confirm_title),
                onClick = { dialog ->
                    dialog.dismiss()
                    with(profileViewModel) {
                        changeSelfEmployment(false)
                    }
                    navigator().popFragment()
                }
            ),
            image = ContextCompat.getDrawable(requireContext(), resDrawable)
        ).show()
    }

    /**
     * Clears both listeners before requesting, so a tap during a reload cannot act on the previous
     * status. Called on view creation and on each pull to refresh.
     */
    private fun startStatusLoading() {
        binding.run {
            viewTalkBank.setOnClickListener(null)
            viewCyvizoBank.setOnClickListener(null)
        }
        fnsViewModel.getFnsStatus()
        talkBankViewModel.getTalkBankStatus()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCommonBanksConnectionBinding.bind(view)
        with(binding) {
            swipeRefreshBanksStatus.setColorSchemeColors(getContextCompatColor(R.color.blue))
            swipeRefreshBanksStatus.setOnRefreshListener {
                startStatusLoading()
                // The spinner is hidden at once; any progress display comes from the rows' LOADING
                // state when Progress is emitted.
                swipeRefreshBanksStatus.isRefreshing = false
            }

            // Debug builds only: tapping the header opens the mock bank screen.
            if (BuildTypeUtils.isDebugBuild()) {
                banksConnectionHeader.setOnClickListener {
                    navigator().pushFragment(MockBankFragment())
                }
            }
            banner.setOnLinkClickListener {
                // The banner link opens a legal screen with the URL taken from
                // UrlProvider.banksBanner.
                val banksBanner = UrlProvider.banksBanner
                navigator().pushFragment(BaseLegalFragment().apply {
                    arguments = BaseLegalFragment.args(banksBanner)
                })
            }
            banksConnectionHeader.setBackClickListener {
                navigator().popFragment()
            }
        }

        with(fnsViewModel) {
            // Observed with the view's lifecycle owner, so updates stop reaching this binding once
            // the view is destroyed.
            statusEmitter.observe(viewLifecycleOwner) { outcome ->
                when (outcome) {
                    is Outcome.Success -> {
                        // Only ON gives DONE. For example, PENDING shows ERROR, yet a tap still
                        // opens the connection screen.
                        if (outcome.data == FnsConnectionStatusModel.ON) {
                            binding.viewCyvizoBank.state = ViewBankItem.State.DONE
                        } else {
                            binding.viewCyvizoBank.state = ViewBankItem.State.ERROR
                        }
                        setFnsStatusNavigation(outcome.data)
                    }
                    is Outcome.Progress -> {
                        binding.viewCyvizoBank.state = ViewBankItem.State.LOADING
                    }
                    else -> {
                        // Any outcome that is neither Success nor Progress leaves the row state
                        // unchanged and makes a tap show the no-internet dialog with an empty
                        // callback.
                        binding.viewCyvizoBank.setOnClickListener {
                            showNoInternetConnectionDialog { }
                        }
                    }
                }
            }
        }

        with(talkBankViewModel) {
            // Unlike the FNS row, outcomes other than Success and Progress are ignored here. After
            // a refresh has cleared the listener, the row stays without a tap action until a
            // Success arrives.
            statusEmitter.observe(viewLifecycleOwner) { outcome ->
                when (outcome) {
                    is Outcome.Success -> {
                        // Only REGISTERED gives DONE; UNBOUND, ERROR, NONE and UNREGISTERED all
                        // show ERROR.
                        if (outcome.data == TalkBankStatusModel.REGISTERED) {
                            binding.viewTalkBank.state = ViewBankItem.State.DONE
                        } else {
                            binding.viewTalkBank.state = ViewBankItem.State.ERROR
                        }
                        setTalkBankStatusNavigation(outcome.data)
                    }
                    is Outcome.Progress -> {
                        binding.viewTalkBank.state = ViewBankItem.State.LOADING
                    }
                    else -> {
                    }
                }
            }
        }

        // Runs after both observers are attached, so the Progress and result outcomes of this
        // first request are observed.
        startStatusLoading()
    }

}
