/*
 * Shows a payment-setup checklist of four rows (passport, cards, self-employed status and banks),
 * each starting as loading and updated by observers of activity-scoped view models. onViewCreated
 * binds row clicks to pushed screens and registers observers, then startStatusLoading asks the
 * documents, profile and account view models to load. The bank row is fed by BanksViewModel, which
 * combines passport approval, self-employment and one connection emitter per bank type into an
 * availability state and a connected count. That count is compared with the number of bank types
 * to decide the row's text and whether it can be clicked. Debug builds also open a mock bank
 * screen.
 */
package cyvizo.worker.ui.profile.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentPaymentsDataRootBinding
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.job.BankTypeModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.profile.SelfEmployeeStatusFragment
import cyvizo.worker.ui.profile.checkout.CardListFragment
import cyvizo.worker.ui.profile.payments.banks.banks.CommonBanksConnectionFragment
import cyvizo.worker.ui.profile.payments.banks.cyvizo.FnsViewModel
import cyvizo.worker.ui.profile.payments.banks.tkb.TalkBankViewModel
import cyvizo.worker.ui.profile.payments.mock.MockBankFragment
import cyvizo.worker.ui.profile.payments.models.BanksAvailableState
import cyvizo.worker.ui.view.profile.ViewPaymentItem
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.DocumentUtils
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.jobs.DocumentsViewModel
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import cyvizo.worker.viewmodel.profile.UserAccountViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PaymentsDataRootFragment : BaseFragment(R.layout.fragment_payments_data_root) {

  /**
   * Obtained with activityViewModel, so these instances are scoped to the host activity and shared
   * with other fragments that request them the same way.
   */
  private val talkBankViewModel: TalkBankViewModel by activityViewModel()
  private val fnsViewModel: FnsViewModel by activityViewModel()
  private val documentsViewModel: DocumentsViewModel by activityViewModel()
  private val profileViewModel: ProfileViewModel by activityViewModel()
  private val userAccountViewModel: UserAccountViewModel by activityViewModel()
  private val banksViewModel: BanksViewModel by activityViewModel()
  /**
   * Set in onCreateView; reading it earlier throws because it is lateinit.
   */
  private lateinit var binding: FragmentPaymentsDataRootBinding
  private val documentsUtils: DocumentUtils by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentPaymentsDataRootBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.paymentToolbar.setBackClickListener { navigator().popFragment() }
    // Each row stays LOADING until its emitter delivers a value; if an emitter never fires, that
    // row keeps loading.
    binding.passportView.state = ViewPaymentItem.State.LOADING
    binding.cardsView.state = ViewPaymentItem.State.LOADING
    binding.selfEmployedView.state = ViewPaymentItem.State.LOADING
    binding.banksView.state = ViewPaymentItem.State.LOADING
    // Debug builds open the mock bank screen on a long press of the toolbar
    if (BuildTypeUtils.isDebugBuild()) {
      binding.paymentToolbar.setOnLongClickListener {
        navigator().pushFragment(MockBankFragment())
        true
      }
    }
    binding.paymentBanner.setOnLinkClickListener {
      val paymentBanner = UrlProvider.paymentBanner
      navigator().pushFragment(
        BaseLegalFragment().apply {
          arguments = BaseLegalFragment.args(paymentBanner)
        })
    }
    binding.passportView.setSingleClickListener {
      // The target screen is chosen by banksViewModel and delivered through navigateToEmitter,
      // observed just below.
      banksViewModel.showDocumentScreen()
    }
    banksViewModel.navigateToEmitter.observe(viewLifecycleOwner) { fragment ->
      navigator().pushFragment(fragment)
    }
    // The emitted value is ignored; updatePassportState reads the passport state from
    // documentsUtils instead.
    documentsViewModel.isPassportApprovedEmitter.observe(viewLifecycleOwner) {
      updatePassportState()
    }
    binding.cardsView.setSingleClickListener {
      navigator().pushFragment(CardListFragment())
    }
    // Non-success outcomes are skipped, leaving the row in its previous state.
    userAccountViewModel.userCardsCountEmitter.observe(viewLifecycleOwner) { cardsOutcome ->
      if (cardsOutcome is Outcome.Success<*>) {
        updateCardsState((cardsOutcome.data as Number).toInt())
      }
    }
    binding.selfEmployedView.setSingleClickListener {
      navigator().pushFragment(SelfEmployeeStatusFragment())
    }
    profileViewModel.isSelfEmployedEmitter.observe(viewLifecycleOwner) { isSelfEmployee ->
      updateSelfEmployeeState(isSelfEmployee)
    }
    binding.banksView.setSingleClickListener {
      navigator().pushFragment(CommonBanksConnectionFragment())
    }
    // Passing every BankTypeModel constant makes the required count equal to the number of bank
    // types.
    startStatusLoading(BankTypeModel.values().toList())
  }

  private fun startStatusLoading(requiredBanks: List<BankTypeModel>) {
    documentsViewModel.getDocuments()
    profileViewModel.getProfile()
    userAccountViewModel.getCount()

    // The when is the lambda's result, so it must cover every BankTypeModel; a new constant will
    // not compile until it is mapped to an emitter.
    val isBanksConnectedSources = requiredBanks.map { bankTypeModel ->
      when (bankTypeModel) {
        BankTypeModel.TALK_BANK -> talkBankViewModel.isTkbConnectedEmitter
        BankTypeModel.FNS -> fnsViewModel.isFnsConnectedEmitter
      }
    }
    // The passport and self-employment emitters are passed together with the per-bank emitters;
    // the observed pair holds the availability state and the connected count, which is cast
    // through Number.
    banksViewModel.getRequiredBanksState(
      documentsViewModel.isPassportApprovedEmitter,
      profileViewModel.isSelfEmployedEmitter,
      *isBanksConnectedSources.toTypedArray()
    ).observe(
      viewLifecycleOwner,
      { pair ->
        updateBanksState(pair.first, (pair.second as Number).toInt(), requiredBanks.size)
      }
    )
  }

  private fun updateBanksState(
    banksAvailable: BanksAvailableState,
    countOfConnectedBanks: Int,
    countOfRequiredBanks: Int
  ) {
    val view = binding.banksView
    when (banksAvailable) {
      BanksAvailableState.ACTIVE -> {
        // With 2 required banks, 0 connected gives ERROR and a clickable row showing 0 and 2; 1
        // connected gives DONE, still clickable with 1 and 2; 2 connected gives DONE, clears both
        // texts and disables the row.
        view.state = if (countOfConnectedBanks > 0) ViewPaymentItem.State.DONE else ViewPaymentItem.State.ERROR
        if (countOfConnectedBanks == countOfRequiredBanks) {
          view.propertyText = null
          view.messageText = null
          view.disable()
        } else {
          view.propertyText = getString(R.string.fragment_payments_data_root_banks_lock_required, countOfConnectedBanks, countOfRequiredBanks)
          view.messageText = null
          view.enable()
        }
        view.show()
      }
      BanksAvailableState.INACTIVE -> {
        // A null state shows no status, and only the lock message is displayed. The row is
        // disabled but kept visible.
        view.state = null
        view.propertyText = null
        view.messageText = getString(R.string.fragment_payments_data_root_banks_lock_locked)
        view.disable()
        view.show()
      }
      BanksAvailableState.GONE -> view.hide()
    }
  }

  private fun updatePassportState() {
    val view = binding.passportView
    // Any state other than APPROVED or WAITING, including unknown ones, is shown as ERROR.
    when (documentsUtils.getGroupTypeState(DocumentGroupType.PASSPORT)) {
      DocumentUtils.DocumentState.APPROVED -> {
        view.state = ViewPaymentItem.State.DONE
        view.messageText = null
      }
      DocumentUtils.DocumentState.WAITING -> {
        view.state = ViewPaymentItem.State.WAITING
        view.messageText = getString(R.string.fragment_payments_data_root_passport_in_progress)
      }
      else -> {
        view.state = ViewPaymentItem.State.ERROR
        view.messageText = null
      }
    }
  }

  private fun updateCardsState(cardsCount: Int) {
    val view = binding.cardsView
    // Only a count of exactly zero is an error. Any other value, including a negative one, shows
    // DONE.
    view.state = if (cardsCount == 0) ViewPaymentItem.State.ERROR else ViewPaymentItem.State.DONE
  }

  private fun updateSelfEmployeeState(isSelfEmployee: Boolean) {
    val view = binding.selfEmployedView
    // There is no pending state for self-employment: false is shown as ERROR right away.
    view.state = if (isSelfEmployee) ViewPaymentItem.State.DONE else ViewPaymentItem.State.ERROR
  }
}
