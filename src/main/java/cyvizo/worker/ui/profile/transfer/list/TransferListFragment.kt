/*
 * Drives a profile money screen that shows the current and future balance, a three-tab transaction
 * history with endless paging, and buttons for checkout, payment data, deductions, self-employment
 * and signing all acts. onViewCreated binds the layout, wires the click handlers and subscribes to
 * several view models, then sends the first transaction, balance and unsigned-acts requests. Each
 * result comes back through an observer that updates the views. The fragment keeps the last
 * balance, the unfiltered history and the selected tab as fields, and every list change goes
 * through updateList, which filters by tab. A checkout tap runs a bank-connection check whose
 * result opens a dialog, recreates the activity or hands withdrawal to TransferListViewModel.
 */
package cyvizo.worker.ui.profile.transfer.list

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.forEach
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.core.exception.banks.TalkBankNotConnectedException
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentTransferListBinding
import cyvizo.worker.databinding.ViewFilledTabBinding
import cyvizo.worker.domain.models.profile.UserProfileModel
import cyvizo.worker.domain.models.transactions.BalanceModel
import cyvizo.worker.domain.models.transactions.TransactionModel
import cyvizo.worker.domain.models.transactions.TransactionPaginationModel
import cyvizo.worker.fcm.data.DeepLinkMapper
import cyvizo.worker.fcm.data.UrlParseLinkData
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.VerticalItemOffsetDecoration
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.profile.PagerAdapter
import cyvizo.worker.ui.profile.SelfEmployeeStatusFragment
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.ui.profile.act.ActSignFragment
import cyvizo.worker.ui.profile.deduction.list.DeductionListFragment
import cyvizo.worker.ui.profile.payments.BanksViewModel
import cyvizo.worker.ui.profile.payments.PaymentsDataRootFragment
import cyvizo.worker.ui.profile.payments.banks.banks.CommonBanksConnectionFragment
import cyvizo.worker.ui.profile.payments.banks.tkb.TalkBankViewModel
import cyvizo.worker.ui.profile.transfer.details.FragmentTransactionsDetails
import cyvizo.worker.ui.profile.transfer.list.models.TransferListIntent
import cyvizo.worker.ui.profile.transfer.list.models.TransferListSideEffect
import cyvizo.worker.ui.profile.transfer.list.models.TransferListState
import cyvizo.worker.ui.view.ViewFilledTabManager
import cyvizo.worker.utils.EndlessRecyclerViewScrollListener
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.enable
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.utils.extensions.toAmountString
import cyvizo.worker.viewmodel.profile.ProfileTransactionsViewModel
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class TransferListFragment : BaseDialogFragment(R.layout.fragment_transfer_list) {

    /**
     * Koin's viewModel() scopes TransferListViewModel and TalkBankViewModel to this fragment. The
     * three activityViewModel() instances are scoped to the host activity and shared with its
     * other fragments.
     */
    private val transferListViewModel: TransferListViewModel by viewModel()
    private val transactionsViewModel: ProfileTransactionsViewModel by activityViewModel()
    private val profileViewModel: ProfileViewModel by activityViewModel()
    private val banksViewModel: BanksViewModel by activityViewModel()
    private val talkBankViewModel: TalkBankViewModel by viewModel()

    /**
     * Source of the cached user profile that gates checkout and drives the self-employment row.
     */
    private val userDataHolder: UserDataHolder by inject()

    /**
     * Assigned first thing in onViewCreated; every handler below touches it, so none may run
     * before the view exists.
     */
    private lateinit var binding: FragmentTransferListBinding
    /**
     * Last balance from a successful balance result. It stays 0.0 until one arrives, which keeps
     * checkout disabled through changeCheckoutButtonState. As a fragment field it outlives view
     * recreation.
     */
    private var balance: Double = 0.0

    /**
     * Unfiltered rows from the latest successful transactions result. The tab filter reads it, and
     * loadNextPage uses its size as the next offset. It is null before the first result.
     */
    private var historyList: List<TransactionModel>? = null

    /**
     * Selected history tab: 0 shows all rows, 1 shows income and 2 shows everything else. Only tab
     * clicks set it.
     */
    private var tabIndex = 0
    /**
     * Created in onViewCreated; the initial transactions request dereferences it with !!.
     */
    private var rvAdapter: TransactionListAdapter? = null

    /**
     * Tab managers keyed by tab position. The custom tab view provider fills it lazily, and the
     * page listeners walk it to switch the active look.
     */
    private val listOfTabViews: SparseArray<ViewFilledTabManager> = SparseArray()

    companion object {
        private const val BUNDLE_DEDUCTION_REDIRECT = "BUNDLE_DEDUCTION_REDIRECT"
        private const val BUNDLE_DEDUCTION_ID = "BUNDLE_DEDUCTION_ID"

        // Builds arguments that open straight into the deduction list; the id is forwarded to
        // DeductionListFragment once deductions load. A fragment built this way has no refresh
        // key, so its first transactions request takes the non-forced branch.
        fun getArgs(isDeductionRedirect: Boolean, deductionId: String?): Bundle = bundleOf(
            BUNDLE_DEDUCTION_REDIRECT to isDeductionRedirect,
            BUNDLE_DEDUCTION_ID to deductionId,
        )

        // Returns null only when args itself is null; a missing key yields false. Callers
        // therefore compare with == true.
        fun isDeductionRedirectFromArgs(args: Bundle?): Boolean? =
            args?.getBoolean(BUNDLE_DEDUCTION_REDIRECT, false)

        // Returns null when args is null or holds no id.
        fun deductionIdFromArgs(args: Bundle?): String? =
            args?.getString(BUNDLE_DEDUCTION_ID, null)

        // Sets only the refresh key read in onViewCreated; true makes the first transactions
        // request a forced reload from offset 0. This bundle carries no deduction redirect.
        fun newInstance(shouldForceRefresh: Boolean): TransferListFragment {
            return TransferListFragment().apply {
                arguments = bundleOf("refresh" to shouldForceRefresh)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTransferListBinding.bind(view)

        // Shows the balance stored on the application object by an earlier load, so a figure
        // appears before getBalance answers.
        showBalance()

        binding.btnStartCheckout.setSingleClickListener {
            onCheckBanksClick()
        }

        // The button is enabled and then re-checked at once. While balance is still 0.0,
        // changeCheckoutButtonState disables it again, or recreates the activity if no profile is
        // cached.
        binding.btnStartCheckout.enable()

        changeCheckoutButtonState(balance)

        binding.cardToolbar.setBackClickListener {
            navigateBack()
        }

        // The Orbit container drives the loading animation through handleState and navigation or
        // snackbars through handleSideEffect, bound to the view lifecycle.
        transferListViewModel.observe(
            viewLifecycleOwner,
            state = ::handleState,
            sideEffect = ::handleSideEffect
        )

        /** Deduction rules **/

        transactionsViewModel.deductionRulesEmitter.observe(viewLifecycleOwner) {
            // Each emission from the shared transactions view model opens the legal page at the
            // deduction URL.
            openDeductionLegal()
        }

        /** Logic for transactions list **/

        rvAdapter = TransactionListAdapter(
            { click ->
                navigator().pushFragment(FragmentTransactionsDetails().apply {
                    // A plain row click opens the detail screen for that transaction. The other
                    // two callbacks send a link URL to the deep-link handler and an act row to act
                    // signing.
                    arguments = FragmentTransactionsDetails.getArgs(click)
                })
            },
            { url -> handleDeepLinkUrl(url) },
            { click -> openActSign(click) }
        )

        // Kept in a local because the endless scroll listener below must watch the same layout
        // manager the list uses.
        val layoutManager = LinearLayoutManager(requireContext())

        binding.rvTransferHistory.apply {
            this.layoutManager = layoutManager
            adapter = rvAdapter
            addItemDecoration(
                VerticalItemOffsetDecoration(
                    2.dp,
                    8.dp
                )
            )
        }

        /** Tabs layout **/

        initTabLayout()

        binding.swipeRefreshTransactions.setColorSchemeColors(getContextCompatColor(R.color.spanishOrange))

        binding.btnFillInPaymentData.setSingleClickListener {
            openPaymentsData()
        }
        // A null value counts as not done in updatePaymentDataDone.
        banksViewModel.isAllPaymentsDataLoadedEmitter.observe(viewLifecycleOwner) { isLoaded ->
            updatePaymentDataDone(isLoaded)
        }

        /** To Deduction list **/

        binding.btnDeduction.setOnClickListener {
            // Shows the animation and requests deductions. The deductionEmitter observer below
            // hides the animation and, on success, opens the list.
            refreshDeductionsList()
        }

        /** Transactions state **/
        transactionsViewModel.transactionHistoryEmitter.observe(viewLifecycleOwner) { event ->
            handleTransactionsOutcome(event)
        }

        // Every deduction result hides the animation. Failures show nothing else here.
        transactionsViewModel.deductionEmitter.observe(viewLifecycleOwner) { deductionEvent ->
            binding.transfersAnimation.hide()
            if (deductionEvent is Outcome.Success) {
                // Passes the data copied into an ArrayList, plus the id from this fragment's own
                // arguments if it was opened through getArgs.
                navigator().pushFragment(DeductionListFragment().apply {
                    arguments = DeductionListFragment.toArgs(
                        ArrayList(deductionEvent.data),
                        deductionIdFromArgs(this@TransferListFragment.arguments)
                    )
                })
                // Clearing arguments after the push stops the redirect from firing again when this
                // view is rebuilt on return, since onViewCreated re-reads the redirect and refresh
                // keys. The id has already been handed over.
                arguments = null
            }
        }

        transactionsViewModel.signAllActsEmitter.observe(viewLifecycleOwner) { event ->
            handleSignAllActsOutcome(event)
        }

        /** Sign all Acts state **/
        transactionsViewModel.unsignedActsEmitter.observe(viewLifecycleOwner) { event ->
            handleUnsignedActsCount(event)
        }
        // Initial count request. handleUnsignedActsCount hides the sign-all block at 0 and shows
        // it otherwise.
        transactionsViewModel.getUnsignedActsCount()

        binding.btnSignAllActs.setSingleClickListener {
            signAllActsClick()
        }

        /** Talk banks **/

        talkBankViewModel.connectionEmitter.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Outcome.Progress -> {
                    // Loading disables checkout during the connection check. When loading ends,
                    // this branch only hides the animation; the Success or Failure branch
                    // re-enables the button.
                    if (event.loading) {
                        binding.btnStartCheckout.disable()
                        binding.transfersAnimation.show()
                    } else {
                        binding.transfersAnimation.hide()
                    }
                }
                is Outcome.Success -> {
                    binding.transfersAnimation.hide()
                    // Re-enabled here without the profile and balance check that
                    // changeCheckoutButtonState does.
                    binding.btnStartCheckout.enable()
                }
                is Outcome.Failure -> {
                    binding.transfersAnimation.hide()
                    // A TalkBankNotConnectedException opens the bank-connection dialog with its
                    // support option. Any other error opens the retry dialog.
                    when (event.e) {
                        is TalkBankNotConnectedException -> createBankConnectionDialog(
                            getString(R.string.profile_payments_bank_not_confirmed_title),
                            getString(R.string.profile_payments_bank_not_confirmed_text),
                            R.drawable.talk_bank
                        )
                        else -> createTryOneMoreTimeDialog()
                    }
                    binding.btnStartCheckout.enable()
                }
            }
        }
        // A successful self-employed result opens the self-employment dialog through
        // handleTalkBankOutcome. Other outcomes do nothing.
        talkBankViewModel.selfEmployedEmitter.observe(viewLifecycleOwner) { event ->
            handleTalkBankOutcome(event)
        }

        /** Banks **/

        banksViewModel.banksConnectionEmitter.observe(viewLifecycleOwner) { event ->
            handleBankConnectionState(event)
        }

        /** User data **/

        setupUserData()

        // Each profile success re-evaluates checkout against the stored balance and refreshes the
        // self-employment row.
        profileViewModel.profileEmitter.observe(viewLifecycleOwner) { data ->
            handleProfileOutcome(data)
        }

        // Pull to refresh reloads transactions from offset 0, the profile and the balance. The
        // spinner stops in handleTransactionsOutcome.
        binding.swipeRefreshTransactions.setOnRefreshListener {
            refreshAll()
        }

        // The refresh key comes only from newInstance. Missing arguments, or arguments cleared
        // after a deduction redirect, give false.
        val forceRefresh = arguments?.getBoolean("refresh", false) ?: false
        if (forceRefresh) {
            // A forced reload that starts at offset 0.
            transactionsViewModel.getTransactions(true, 0)
        } else {
            // Otherwise the offset is the row count of the adapter built above, not the
            // historyList size that loadNextPage uses.
            transactionsViewModel.getTransactions(false, rvAdapter!!.itemCount)
        }

        transactionsViewModel.balanceEmitter.observe(viewLifecycleOwner) { data ->
            handleBalanceOutcome(data)
        }

        // The listener's item count, page and view arguments are passed on, but loadNextPage does
        // not use them.
        binding.rvTransferHistory.addOnScrollListener(
            EndlessRecyclerViewScrollListener(layoutManager).withLoadMore { totalItemsCount, page, view ->
                loadNextPage(totalItemsCount, page, view)
            }
        )

        // The answer sets balance, which re-runs the checkout check and fills the future-income
        // row.
        transactionsViewModel.getBalance()

        /** Deduction redirect **/
        if (isDeductionRedirectFromArgs(arguments) == true) {
            binding.transfersAnimation.show()
            transactionsViewModel.getDeduction()
        }

        /** Future balance dialog **/
        binding.btnFutureIncomeAmount.setSingleClickListener {
            // Opens the deduction info dialog, whose second button leads to the schedule.
            showDeductionInfoDialog()
        }
    }

    /**
     * Enables checkout when the cached profile has a civil job or self-employment and the balance
     * is positive. For example, a self-employed user with 150.0 gets an enabled button, while the
     * same user with 0.0 or a negative balance gets a disabled one. With no profile cached, the
     * activity is recreated and the button is left as it was.
     */
    private fun changeCheckoutButtonState(balance: Double) {
        if (userDataHolder.hasProfile()) {
            with(userDataHolder.getUserProfile()!!) {
                if ((hasCivilJob || isSelfEmployed()) && (balance > 0.0)) {
                    binding.btnStartCheckout.enable()
                } else {
                    binding.btnStartCheckout.disable()
                }
            }
        } else {
            activity?.recreate()
        }
    }

    /**
     * The dialog's first action opens the common banks connection screen and the second opens
     * support. Both push the screen and then dismiss the dialog.
     */
    private fun createBankConnectionDialog(title: String, message: String, @DrawableRes imgRes: Int) {
        CustomDialogCreator.makeBankConnectionDialog(
            title, message, requireActivity(), imgRes, { dialog ->
                openCommonBanksFromDialog(dialog)
            }, { dialog ->
                openSupportFromBankDialog(dialog)
            })
    }

    /**
     * Disables checkout and marks self-employment false in the profile view model, then shows a
     * dialog whose single button opens the self-employment status screen. It runs after a TalkBank
     * self-employed success and when the bank check returns NOT_SELF_EMPLOYED.
     */
    private fun createSelfEmployedDialog(resDrawable: Int) {
        binding.btnStartCheckout.disable()
        profileViewModel.changeSelfEmployment(false)
        CustomDialogCreator.makeDialog(
            requireContext(),
            getString(R.string.api_error_self_employee_fns_check),
            getString(R.string.api_error_self_employee_fns_check_description),
            CustomDialogCreator.ButtonData(
                getString(R.string.profile_act_sign_authorize)
            ) { dialog ->
                openSelfEmployedStatusFromDialog(dialog)
            },
            image = ContextCompat.getDrawable(requireContext(), resDrawable)
        ).show()
    }

    /**
     * The first button dismisses the dialog and opens support; the second only dismisses it.
     */
    private fun createTryOneMoreTimeDialog() {
        CustomDialogCreator.makeDialog(
            requireContext(),
            getString(R.string.common_error),
            getString(R.string.error_try_again_later),
            CustomDialogCreator.ButtonData(
                getString(R.string.profile_act_sign_try_again)
            ) { dialog -> openSupportFromRetryDialog(dialog) },
            CustomDialogCreator.ButtonData(
                getString(R.string.common_cancel)
            ) { dialog -> dismissTryAgainDialog(dialog) }
        )
    }

    /**
     * Filters historyList by tabIndex. Tab 1 keeps INCOME rows with a non-zero amount, tab 2 keeps
     * rows of every other type with a non-zero amount, and tab 0 keeps everything, including zero
     * amounts. For rows of income 100.0, income 0.0 and a payout of 50.0, tab 0 gives all three,
     * tab 1 the first and tab 2 the payout. An index outside 0..2 yields an empty list, and a null
     * history stays null for tabs 0 to 2.
     */
    private fun filterHistoryList(): List<TransactionModel>? {
        return when (tabIndex) {
            0 -> historyList
            1 -> historyList?.filter { it.type == TransactionModel.TransactionType.INCOME && it.amount != 0.0 }
            2 -> historyList?.filter { it.type != TransactionModel.TransactionType.INCOME && it.amount != 0.0 }
            else -> listOf()
        }
    }

    /**
     * Errors are shown as snackbars on the root view. Navigation pushes the destination supplied
     * by TransferListViewModel.
     */
    fun handleSideEffect(sideEffect: TransferListSideEffect) = when (sideEffect) {
        is TransferListSideEffect.SnackBar -> {
            sideEffect.throwable.makeSnackbarToUser(binding.root)
        }
        is TransferListSideEffect.Navigation -> {
            navigator().pushFragment(sideEffect.destination)
        }
    }

    /**
     * On success the TalkBank data is cleared first and then the self-employed dialog is shown.
     * Progress and failure are ignored.
     */
    private fun handleTalkBankOutcome(it: Outcome<Boolean>) {
        if (it is Outcome.Success) {
            talkBankViewModel.clearLiveData()
            createSelfEmployedDialog(R.drawable.talk_bank)
        }
    }

    /**
     * Only the loading flag is rendered. Other handlers also show and hide the same animation
     * directly, so whichever writes last decides what is visible.
     */
    fun handleState(state: TransferListState) = with(binding) {
        transfersAnimation.isVisible = state.isLoading
    }

    /**
     * The tab strip, the pager and the tab click listener together decide which filter the single
     * history list uses.
     */
    private fun initTabLayout() {
        val listOfTabs = listOf(
            getString(R.string.common_tab_all),
            getString(R.string.common_tab_income),
            getString(R.string.common_tab_outcome)
        )

        // Cleared on each view creation because the field outlives the view. Otherwise cached
        // managers would hand back tab views inflated for the previous layout.
        listOfTabViews.clear()
        binding.homeTabLayout.setCustomTabView { container, position, pagerAdapter ->
            if (listOfTabViews.indexOfKey(position) >= 0) {
                // A position that was already built returns its cached view, so the activation
                // state set by the page listeners is kept.
                return@setCustomTabView listOfTabViews[position].binding.root
            } else {
                val tabBinding = ViewFilledTabBinding.inflate(requireContext().layoutInflater(), container, false)
                val tabManager = ViewFilledTabManager(requireContext(), tabBinding)

                // Positions come from the three-page adapter, so they index listOfTabs within
                // 0..2.
                listOfTabs[position].let { title ->
                    val colorTabActive = getContextCompatColor(R.color.button_view_text_color)
                    tabManager.setData(title, getContextCompatColor(R.color.blackSemiTransparent), colorTabActive)
                    // Every new tab starts inactive and only position 0 is activated, matching
                    // setCurrentItem(0) at the end.
                    tabManager.deactivate()
                    if (position == 0) {
                        tabManager.activate()
                    }
                }

                listOfTabViews.put(position, tabManager)
                return@setCustomTabView tabManager.binding.root
            }
        }

        // Switches the active tab look when a page is selected. The second listener below does the
        // same and also redraws the list.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                listOfTabViews.forEach { sparseId, tabManager ->
                    if (sparseId == position) {
                        tabManager.activate()
                    } else {
                        tabManager.deactivate()
                    }
                }
            }
        })

        // A tab click stores the index and refilters the stored history; it requests no new data.
        binding.homeTabLayout.setOnTabClickListener { position ->
            tabIndex = position
            updateList(historyList)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Rebinds all rows on a page change. The filter itself changes only through the
                // click listener.
                rvAdapter?.notifyDataSetChanged()
                listOfTabViews.forEach { sparseId, tabManager ->
                    if (sparseId == position) {
                        tabManager.activate()
                    } else {
                        tabManager.deactivate()
                    }
                }
            }
        })
        // With swiping off, page changes come only from tab selection.
        binding.viewPager.swipeEnabled = false
        binding.viewPager.adapter = PagerAdapter(listOfTabs, childFragmentManager)
        binding.homeTabLayout.setViewPager(binding.viewPager)
        binding.viewPager.setCurrentItem(0)
    }

    /**
     * Submits the tab-filtered history, not the list argument; the argument feeds only the
     * empty-state check. The placeholder shows when the unfiltered list is null or empty and the
     * adapter is empty. So a tab that filters every row out, such as income with only payouts,
     * shows an empty list without the placeholder.
     */
    private fun updateList(list: List<TransactionModel>?) {
        rvAdapter?.submitList(filterHistoryList())
        binding.llEmptyTransactionsHistory.isVisible = list.isNullOrEmpty() && (rvAdapter?.itemCount == 0)
    }

    /**
     * Self-employed users get the confirmed text and lose the click handler. Others get the
     * unconfirmed text and a tap that opens the status screen. Nothing changes when no profile is
     * cached.
     */
    private fun setupUserData() {
        userDataHolder.getUserProfile()?.run {
            if (isSelfEmployed()) {
                binding.txtFnsSelfEmployeeState.text = getString(R.string.self_employee_state_confirmed)
                binding.btnConfirmSelfEmployee.setOnClickListener(null)
            } else {
                binding.btnConfirmSelfEmployee.setSingleClickListener {
                    openSelfEmployeeStatus()
                }
                binding.txtFnsSelfEmployeeState.text = getString(R.string.self_employee_id_not_confirmed)
            }
        }
    }

    private fun openSelfEmployedStatusFromDialog(dialog: Dialog) {
        navigator().pushFragment(SelfEmployeeStatusFragment())
        dialog.dismiss()
    }

    private fun showBalance() {
        // Reads the balance kept on the application object, which handleBalanceOutcome updates,
        // rather than the fragment's field.
        val completeBalance = TheApplication.instance.balance.toAmountString() + " " + getString(R.string.ruble_short)
        binding.txtProfileIncomeAmount.text = completeBalance
    }

    private fun showFutureBalance(futureBalance: Double, futureJobsCount: Int) {
        // The count is passed twice: once to pick the plural form and once as the format argument.
        // For example, 3 selects the form for 3 and prints the number 3 in it.
        binding.txtFutureJobsCount.text = requireContext().resources.getQuantityString(R.plurals.myGigs, futureJobsCount, futureJobsCount)
        // The ruble sign is written directly here, while showBalance uses the ruble_short string.
        binding.txtProfileFutureIncomeAmount.text = "${futureBalance.toAmountString()} ₽"
    }

    private fun refreshAll() {
        transactionsViewModel.getTransactions(true, 0)
        profileViewModel.getProfile(true, true)
        transactionsViewModel.getBalance()
    }

    private fun onCheckBanksClick() {
        // The answer comes back through banksConnectionEmitter into handleBankConnectionState.
        banksViewModel.checkBanksConnection()
    }

    private fun openScheduleFromInfo(dialog: Dialog) {
        dialog.dismiss()
        // Clears the back stack before switching the home activity to its schedule section. The
        // cast requires the host to be HomeActivity.
        navigator().clearStack()
        (requireActivity() as HomeActivity).selectSchedule()
    }

    /**
     * Loading disables checkout. A success hides the animation and maps the state to a dialog, the
     * withdrawal flow or an activity recreate; for example, NOT_ALL_CONNECTED shows the banks
     * dialog with the card image.
     */
    private fun handleBankConnectionState(bankState: Outcome<BanksViewModel.BankConnectionState>) {
        when (bankState) {
            is Outcome.Progress -> {
                if (bankState.loading) {
                    binding.transfersAnimation.show()
                    binding.btnStartCheckout.disable()
                } else {
                    binding.transfersAnimation.hide()
                }
            }
            is Outcome.Success -> {
                binding.transfersAnimation.hide()
                when (bankState.data) {
                    BanksViewModel.BankConnectionState.TKB_NOT_CONNECTED -> take(
                        R.string.profile_payments_bank_not_confirmed_title,
                        R.string.profile_payments_bank_not_confirmed_text,
                        R.drawable.talk_bank
                    )
                    BanksViewModel.BankConnectionState.NOT_ALL_CONNECTED -> take(
                        R.string.profile_payments_banks_not_confirmed_title,
                        R.string.profile_payments_banks_not_confirmed_text,
                        R.drawable.card_with_qmark
                    )
                    BanksViewModel.BankConnectionState.FNS_NOT_CONNECTED -> take(
                        R.string.profile_payments_fns_not_confirmed_title,
                        R.string.profile_payments_fns_not_confirmed_text,
                        R.drawable.ic_paper_clip
                    )
                    BanksViewModel.BankConnectionState.NOT_SELF_EMPLOYED -> createSelfEmployedDialog(R.drawable.talk_bank)
                    // Hands withdrawal to TransferListViewModel; any side effects it posts reach
                    // handleSideEffect.
                    BanksViewModel.BankConnectionState.ALL_CONNECTED -> transferListViewModel.uiAction(TransferListIntent.StartAutoWithdrawFlow)
                    BanksViewModel.BankConnectionState.PROFILE_NOT_FOUND -> activity?.recreate()
                }
                // Runs after every Success branch. Checkout comes back only with a positive balance
                // and not after self-employment was just marked false.
                if (bankState.data != BanksViewModel.BankConnectionState.NOT_SELF_EMPLOYED && balance > 0.0) {
                    binding.btnStartCheckout.enable()
                }
            }
            is Outcome.Failure -> {
                binding.transfersAnimation.hide()
                createTryOneMoreTimeDialog()
                // A failure re-enables checkout whatever the balance and shows the retry dialog.
                binding.btnStartCheckout.enable()
            }
        }
    }

    /**
     * Resolves the string resources and opens the bank-connection dialog with the given image.
     */
    private fun take(titleRes: Int, textRes: Int, @DrawableRes imgRes: Int) {
        createBankConnectionDialog(getString(titleRes), getString(textRes), imgRes)
    }

    private fun openSupportFromBankDialog(dialog: Dialog) {
        navigator().pushFragment(SupportFragment())
        dialog.dismiss()
    }

    private fun openCommonBanksFromDialog(dialog: Dialog) {
        navigator().pushFragment(CommonBanksConnectionFragment())
        dialog.dismiss()
    }

    /**
     * Success with 0 hides the sign-all block. Any other count re-enables the button that
     * signAllActsClick disabled and shows the block. A no-connection error gets a dialog that only
     * dismisses; other errors get a snackbar.
     */
    private fun handleUnsignedActsCount(unsignedActsEvent: Outcome<Int>) {
        binding.transfersAnimation.hide()
        when (unsignedActsEvent) {
            is Outcome.Success -> when {
                unsignedActsEvent.data == 0 -> binding.llContainerSignAllActs.hide()
                else -> {
                    binding.btnSignAllActs.enable()
                    binding.llContainerSignAllActs.show()
                }
            }
            else -> {
                val e = (unsignedActsEvent as Outcome.Failure<Int>).e
                when {
                    e.shouldShowNoInternetConnection() -> {
                        CustomDialogCreator.makeNoInternetConnection(requireContext()) { dialog ->
                            dismissDialogOnly(dialog)
                        }
                    }
                    else -> e.makeSnackbarToUser(binding.rvTransferHistory)
                }
            }
        }
    }

    /**
     * Progress events also hide the animation, because it is hidden before the when.
     */
    private fun handleProfileOutcome(profileEvent: Outcome<UserProfileModel>) {
        binding.transfersAnimation.hide()
        when (profileEvent) {
            is Outcome.Progress -> {}
            is Outcome.Success -> {
                changeCheckoutButtonState(balance)
                setupUserData()
            }
            is Outcome.Failure -> if (profileEvent.e.shouldShowNoInternetConnection()) {
                // The dialog action dismisses the dialog, reloads the balance and then requests
                // the profile again.
                showNoInternetConnectionDialog {
                    refreshBalanceAfterDismiss(it)
                    profileViewModel.getProfile(true, true)
                }
            } else {
                profileEvent.e.makeSnackbarToUser(binding.rvTransferHistory)
            }
        }
    }

    /**
     * Any result ends the pull-to-refresh spinner and hides the animation. Only a success replaces
     * the stored history, which then goes through the tab filter.
     */
    private fun handleTransactionsOutcome(event: Outcome<TransactionPaginationModel>) {
        binding.transfersAnimation.hide()
        binding.swipeRefreshTransactions.isRefreshing = false
        if (event is Outcome.Success) {
            // The whole list is replaced by the delivered data, and loadNextPage takes its size as
            // the next offset.
            historyList = event.data.data
            updateList(event.data.data)
        }
    }

    /**
     * A success stores the balance in the field and on the application object, redraws it,
     * re-checks checkout and fills the future-income row from potentialBalance and
     * potentialJobsCount. A no-connection failure offers a dialog whose action reloads the
     * balance; other failures show a snackbar.
     */
    private fun handleBalanceOutcome(event: Outcome<BalanceModel>) = when (event) {
        is Outcome.Progress -> {}
        is Outcome.Success -> {
            balance = event.data.balance
            TheApplication.instance.balance = balance
            showBalance()
            changeCheckoutButtonState(balance)
            showFutureBalance(event.data.potentialBalance, event.data.potentialJobsCount)
        }
        is Outcome.Failure -> if (event.e.shouldShowNoInternetConnection()) {
            showNoInternetConnectionDialog { refreshBalanceFromFailureDialog(it) }
        } else {
            event.e.makeSnackbarToUser(binding.rvTransferHistory)
        }
    }

    private fun openSelfEmployeeStatus() {
        navigator().pushFragment(SelfEmployeeStatusFragment())
    }

    private fun openActSign(model: TransactionModel) {
        // Passes the tapped transaction to the act signing screen.
        navigator().pushFragment(ActSignFragment().apply { arguments = ActSignFragment.getArgs(model) })
    }

    private fun openSupportFromRetryDialog(dialog: Dialog) {
        dialog.dismiss()
        navigator().pushFragment(SupportFragment())
    }

    /**
     * Both balance refresh helpers dismiss the dialog and then request the balance again. One
     * serves the profile failure dialog and the other the balance failure dialog.
     */
    private fun refreshBalanceAfterDismiss(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        transactionsViewModel.getBalance()
    }

    private fun refreshBalanceFromFailureDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        transactionsViewModel.getBalance()
    }

    /**
     * Action of the no-connection dialog after a failed sign-all: it dismisses the dialog and
     * retries signing.
     */
    private fun confirmSignAllActs(dialog: Dialog) {
        dialog.dismiss()
        transactionsViewModel.signAllActs()
    }

    private fun updatePaymentDataDone(done: Boolean?) {
        // Null and false both mark the button as not done.
        binding.btnFillInPaymentData.isDone = done == true
    }

    private fun openPaymentsData() {
        navigator().pushFragment(PaymentsDataRootFragment())
    }

    private fun dismissTryAgainDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun dismissDialogOnly(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Cancel only dismisses, and the second button leaves for the schedule. The third argument is
     * null, and the last one supplies a read-more text.
     */
    private fun showDeductionInfoDialog() {
        CustomDialogCreator.makeDialog(
            requireContext(),
            getString(R.string.deduction_info_title),
            getString(R.string.deduction_info_text),
            CustomDialogCreator.ButtonData(
                getString(R.string.common_cancel)
            ) { dialog -> dismissDialogFromInfo(dialog) },
            CustomDialogCreator.ButtonData(
                getString(R.string.to_schedule_button)
            ) { dialog -> openScheduleFromInfo(dialog) },
            null,
            getString(R.string.read_more)
        )
    }

    private fun dismissDialogFromInfo(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun refreshDeductionsList() {
        binding.transfersAnimation.show()
        transactionsViewModel.getDeduction()
    }

    private fun navigateBack() {
        navigator().popFragment()
    }

    private fun signAllActsClick() {
        // Disabled until a later unsigned-acts count comes back non-zero or signing fails, so
        // repeated taps send nothing more.
        binding.btnSignAllActs.disable()
        transactionsViewModel.signAllActs()
    }

    private fun openDeductionLegal() {
        navigator().pushFragment(BaseLegalFragment().apply {
            // The page URL comes from UrlProvider.deductionUrl.
            arguments = BaseLegalFragment.args(UrlProvider.deductionUrl)
        })
    }

    /**
     * Called by the endless scroll listener each time it asks for more rows.
     */
    private fun loadNextPage(totalItemsCount: Int, page: Int, view: RecyclerView?) {
        // The offset is the number of unfiltered history rows loaded so far, whichever tab is
        // shown.
        transactionsViewModel.getTransactions(false, historyList?.size ?: 0)
    }

    /**
     * On success the unsigned count is requested again, which hides the block at 0, and
     * transactions reload from offset 0.
     */
    private fun handleSignAllActsOutcome(signAllActsEvent: Outcome<Boolean>) {
        binding.transfersAnimation.hide()
        when (signAllActsEvent) {
            is Outcome.Success -> {
                transactionsViewModel.getUnsignedActsCount()
                transactionsViewModel.getTransactions(true, 0)
            }
            else -> {
                val e = (signAllActsEvent as Outcome.Failure<Boolean>).e
                when {
                    e.shouldShowNoInternetConnection() -> {
                        CustomDialogCreator.makeNoInternetConnection(requireContext()) { dialog ->
                            confirmSignAllActs(dialog)
                        }
                    }
                    else -> {
                        e.makeSnackbarToUser(binding.rvTransferHistory)
                        // Re-enabled only for errors other than a lost connection. In that case
                        // the no-connection dialog retries signing from its action instead.
                        binding.btnSignAllActs.enable()
                    }
                }
            }
        }
    }

    private fun handleDeepLinkUrl(url: String) {
        // Parses the URL, maps it to a deep link and hands it to the home activity. With any other
        // host activity, the safe cast makes this a no-op.
        val data = DeepLinkMapper.toDeepLink(UrlParseLinkData.parse(url))
        (activity as? HomeActivity)?.deepLinkAction(data)
    }
}
