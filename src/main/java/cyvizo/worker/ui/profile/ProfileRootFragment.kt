package cyvizo.worker.ui.profile

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.UserDataHolder
import cyvizo.worker.compose.ComposeActivity
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentProfileRootBinding
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.domain.models.documents.DocumentPaginationModel
import cyvizo.worker.domain.models.transactions.BalanceModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.dialog.CustomDialogCreator.ButtonData
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.interview.main.InterviewListFragment
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.profile.checkout.CardListFragment
import cyvizo.worker.ui.profile.email.EditEmailFragment
import cyvizo.worker.ui.profile.location.MyLocationRootFragment
import cyvizo.worker.ui.profile.notifications.NotificationListFragment
import cyvizo.worker.ui.profile.payments.BanksViewModel
import cyvizo.worker.ui.profile.payments.PaymentsDataRootFragment
import cyvizo.worker.ui.profile.payments.banks.cyvizo.FnsViewModel
import cyvizo.worker.ui.profile.payments.banks.tkb.TalkBankViewModel
import cyvizo.worker.ui.profile.promo.OnPromoClickIntent
import cyvizo.worker.ui.profile.promo.PromoAdapter
import cyvizo.worker.ui.profile.referral.ReferralFragment
import cyvizo.worker.ui.profile.spec.MySpecsFragment
import cyvizo.worker.ui.profile.transfer.list.TransferListFragment
import cyvizo.worker.ui.settings.ProfileSettingsFragment
import cyvizo.worker.ui.view.profile.ViewProfileSectionItem
import cyvizo.worker.ui.view.profile.ViewSingleDocumentInProfile
import cyvizo.worker.ui.view.profile.ViewSingleDocumentPlaceholderInProfile
import cyvizo.worker.ui.view.profile.ViewSingleSnilsPlaceholderInProfile
import cyvizo.worker.utils.DocumentUtils
import cyvizo.worker.utils.extensions.formatToPhone
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.toAmountString
import cyvizo.worker.viewmodel.jobs.DocumentsViewModel
import cyvizo.worker.viewmodel.profile.NotificationsViewModel
import cyvizo.worker.viewmodel.profile.ProfileTransactionsViewModel
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import cyvizo.worker.viewmodel.profile.UserAccountViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProfileRootFragment : BaseFragment(R.layout.fragment_profile_root) {
    companion object {
        // Broadcast action that triggers a refresh of the unread notifications count
        private const val ACTION = "update_notifications"

        /**
         * Creates an intent that, sent as a local broadcast, makes this screen refresh
         * the unread notifications count.
         *
         * @return intent An intent with the notifications update action.
         */
        fun getIntent(): Intent {
            return Intent(ACTION)
        }
    }


    private val notificationsViewModel: NotificationsViewModel by activityViewModel()
    private val transactionsViewModel: ProfileTransactionsViewModel by activityViewModel()
    private val documentsViewModel: DocumentsViewModel by activityViewModel()
    private val profileViewModel: ProfileViewModel by activityViewModel()
    private val talkBankViewModel: TalkBankViewModel by activityViewModel()
    private val fnsViewModel: FnsViewModel by activityViewModel()
    private val userAccountViewModel: UserAccountViewModel by activityViewModel()
    private val banksViewModel: BanksViewModel by activityViewModel()
    private val userDataHolder: UserDataHolder by inject()

    private val documentsUtils : DocumentUtils by inject()

    private lateinit var binding: FragmentProfileRootBinding
    private var promoAdapter: PromoAdapter? = null

    /**
     * Registered only between onResume and onPause, so a refresh broadcast sent while the screen
     * is paused is lost. The count is reloaded again whenever the profile emitter fires.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        /**
         * The onReceive function is called when a broadcast message is received.
         * If the intent carries the ACTION constant, the unread notifications count is reloaded.
         *
         * @param context The context from which the broadcast is received.
         * @param intent The intent containing the broadcast message.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == ACTION) {
                notificationsViewModel.getCountOfUnreadMessages()
            }
        }
    }

    override fun isRoot(): Boolean {
        return true
    }

    /**
     * The onPause function is called when the fragment is paused.
     * It is used to unregister the broadcast receiver to stop receiving notifications when not needed.
     */
    override fun onPause() {
        // Any failure is swallowed, including requireContext throwing once the fragment is
        // detached, so super.onPause always runs.
        try {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        } catch (_: Throwable) {
        }
        super.onPause()
    }

    /**
     * The onResume function is called when the fragment becomes visible to the user.
     * It is used to register the broadcast receiver to receive notifications when data updates.
     */
    override fun onResume() {
        super.onResume()
        try {
            // Paired with the unregister in onPause, so each resume leaves exactly one
            // registration. Failures are swallowed, like in onPause.
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                receiver,
                IntentFilter(ACTION)
            )
        } catch (_: Throwable) {
        }

    }

    /**
     * Reloads the data for the application.
     */
    fun reloadData() {
        // Used by swipe-to-refresh and by the balance retry. Unlike loadData it does not reload
        // promos or recompute the payments state, and it calls getAllNotifications(true, 0)
        // instead of getCountOfUnreadMessages.
        notificationsViewModel.getAllNotifications(true, 0)
        transactionsViewModel.getBalance()
        documentsViewModel.getDocuments()
        profileViewModel.getProfile(true, true)
        userAccountViewModel.getCount()
        talkBankViewModel.getTalkBankStatus()
        fnsViewModel.getFnsStatus()
    }

    /**
     * Initializes and configures various UI components and event listeners for the fragment's view.
     *
     * This method binds the fragment layout to the view binding, initializes the Promo adapter,
     * sets up the RecyclerView with a horizontal LinearLayoutManager, observes various ViewModel
     * data sources, and configures click listeners for the buttons.
     * It also triggers the initial data load operations.
     *
     * @param view The view created from the fragment's inflated layout.
     * @param savedInstanceState If non-null, represents the fragment's previously saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProfileRootBinding.bind(view)
        // All observers use viewLifecycleOwner, so recreating the view does not stack duplicate
        // observers.
        notificationsViewModel.countOfUnreadMessagesLiveData.observe(viewLifecycleOwner, this::updateNotificationBadge)

        // The adapter is created per view. Promo clicks either open the link inside the app or
        // hand it to another app.
        promoAdapter = PromoAdapter(this::handlePromoClick)
        binding.rvPromo.adapter = promoAdapter
        binding.rvPromo.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        profileViewModel.promoListEmitter.observe(viewLifecycleOwner) { promoAdapter?.submitList(it) }

        // Set click listeners
        binding.btnNotifications.setSingleClickListener(this::openNotifications)
        binding.btnInterviews.setSingleClickListener(this::openInterviews)
        binding.btnFillInPaymentData.setSingleClickListener(this::openPaymentsData)
        // The payment-data button shows its done state from the combined payments result computed
        // in loadData.
        banksViewModel.isAllPaymentsDataLoadedEmitter.observe(viewLifecycleOwner) { everyThing ->
            binding.btnFillInPaymentData.isDone = everyThing
        }

        binding.swipeRefreshProfileData.setColorSchemeColors(getContextCompatColor(R.color.colorAccent))
        binding.swipeRefreshProfileData.setOnRefreshListener { reloadData() }

        // Click listeners for profile-related buttons
        binding.btnSupport.setSingleClickListener(this::openSupport)
        binding.btnMySpecs.setSingleClickListener(this::openMySpecs)
        binding.btnEmail.setSingleClickListener(this::openEditEmail)
        binding.btnMyLocations.setSingleClickListener(this::openMyLocations)
        binding.btnCards.setSingleClickListener(this::openCards)

        transactionsViewModel.balanceEmitter.observe(viewLifecycleOwner, this::handleBalanceOutcome)
        binding.btnYourIncomeMoney.setSingleClickListener(this::openTransferList)
        // Hides or shows the help link from whatever profile is cached before any loading starts.
        updateLmk()

        // Observe documents from repository
        documentsViewModel.documentsEmitter.observe(viewLifecycleOwner, this::handleDocumentsOutcome)

        profileViewModel.profileEmitter.observe(viewLifecycleOwner, this::handleNotificationsOutcome)
        profileViewModel.updateEmailEmitter.observe(viewLifecycleOwner, this::handleEmailUpdate)
        profileViewModel.navigateToEmitter.observe(viewLifecycleOwner, this::navigateTo)
        binding.imgProfileSettings.setSingleClickListener(this::openProfileSettings)
        binding.btnAboutApplication.setSingleClickListener(this::openAboutApplication)
        binding.btnReferralProgram.setSingleClickListener(this::openReferral)
        profileViewModel.updateSnilsEmitter.observe(viewLifecycleOwner, this::handleSnilsUpdate)
        // Tapping the future income opens a dialog that can switch to the schedule tab.
        binding.llFutureIncomeAmount.setSingleClickListener(this::showScheduleDialog)
        loadData()
        // Re-evaluated after loadData in case the profile was cached synchronously by one of the
        // calls.
        updateLmk()
    }

    /**
     * The loadData function triggers all the necessary operations to load the user's profile information.
     * This includes fetching balance details, document information, user profile, Talk Bank and FNS status,
     * as well as the user account count. It also updates the payment state based on the fetched data.
     */
    private fun loadData() {
        // Runs once per view creation, including the payments-state computation below.
        profileViewModel.getPromoList()
        notificationsViewModel.getCountOfUnreadMessages()
        transactionsViewModel.getBalance()
        documentsViewModel.getDocuments()
        profileViewModel.getProfile(true, true)
        talkBankViewModel.getTalkBankStatus()
        fnsViewModel.getFnsStatus()
        userAccountViewModel.getCount()

        // Update payment state based on the current user's profile and document status
        banksViewModel.getPaymentsState(
            documentsViewModel.isPassportApprovedEmitter,
            profileViewModel.isSelfEmployedEmitter,
            userAccountViewModel.isAnyCardEmitter,
            talkBankViewModel.isTkbConnectedEmitter,
            fnsViewModel.isFnsConnectedEmitter,
        )
    }

    /**
     * Updates the displayed count of unread messages in the notification button.
     *
     * @param count The number of unread messages. If 0, the message count is hidden.
     */
    private fun updateNotificationBadge(count: Int?) {
        // Only an exact 0 clears the badge. Any other count, including a negative one, is shown as
        // a bubble.
        if (count != 0) {
            binding.btnNotifications.sectionValue = Pair(ViewProfileSectionItem.ValueType.BUBBLE, count!!.toString())
        } else {
            binding.btnNotifications.sectionValue = null
        }
    }

    private fun handlePromoClick(intent: OnPromoClickIntent) {
        when (intent) {
            is OnPromoClickIntent.OpenLink -> {
                navigator().pushFragment(BaseLegalFragment.newInstance(intent.link))
            }

            is OnPromoClickIntent.OpenOtherApp -> {
                // A click arriving after the fragment is detached is dropped.
                val context = activity ?: return
                val otherAppIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(intent.link)
                }
                try {
                    context.startActivity(otherAppIntent)
                } catch (_: ActivityNotFoundException) {
                }
            }
        }
    }

    /**
     * Handles the outcome of a balance retrieval operation.
     *
     * This function is called when the balance data has been retrieved from the backend. It stops the
     * refresh animation and updates the balance text, or shows an error with a retry action.
     * @param outcome The outcome of the balance retrieval operation.
     */
    private fun handleBalanceOutcome(outcome: Outcome<BalanceModel>?) {
        // Stop any loading animation for better feedback
        if (binding.swipeRefreshProfileData.isRefreshing) binding.swipeRefreshProfileData.isRefreshing = false
        // Handle success outcome
        if (outcome is Outcome.Success) {
            // Update balance and potential balance data
            TheApplication.instance.balance = outcome.data.balance
            // The balance is stored on the application instance before it is shown, so other
            // screens can read the last successful value.
            showBalance(
                balance = outcome.data.balance,
                futureBalance = outcome.data.potentialBalance
            )
        }
        // Handle failure outcome
        else if (outcome is Outcome.Failure) {
            // Retry reloads every section through reloadData, not only the balance.
            showError(outcome.e) {
                it.dismiss()
                reloadData()
            }
        }
    }

    /**
     * Handles the outcome of document retrieval.
     *
     * This function stops the refresh animation and updates the medical documents help button.
     * On success it groups the retrieved documents by their group and shows one view per document group.
     *
     * @param outcome The outcome of the document retrieval operation.
     */
    private fun handleDocumentsOutcome(outcome: Outcome<DocumentPaginationModel?>?) {
        // Stop loading animations

        if (binding.swipeRefreshProfileData.isRefreshing) {
            // Both the balance and the documents handlers stop the indicator, so whichever result
            // arrives first ends the refresh animation.
            binding.swipeRefreshProfileData.isRefreshing = false
        }
        updateLmk()
        if (outcome is Outcome.Success) {
            // The container is emptied and rebuilt on every success, so repeated loads do not
            // stack views. A failure or a null outcome leaves the previous views in place.
            val documents = outcome.data?.data ?: return

            // Clear existing document placeholders from the UI
            binding.llDocumentsContainer.removeAllViewsInLayout()

            // Group documents by their type
            val documentsMapByType = HashMap<DocumentGroupType, ArrayList<DocumentPageModel>>()
            // The SNILS number is read from the cached profile at the moment documents arrive. A
            // profile that loads later is shown only after documents are fetched again, for
            // example through handleSnilsUpdate.
            val snils = userDataHolder.userProfile?.snils
            for (doc in documents) {
                // Within a group, documents keep the order the server returned them in.
                val list = documentsMapByType.getOrPut(doc.docGroup) { arrayListOf() }
                list.add(doc)
            }

            // Iterate over document groups and add them to the UI
            for (docGroup in DocumentGroupType.entries) {
                // Views follow the declaration order of DocumentGroupType.entries, not the server
                // order. Documents whose type is not among the group's pages are dropped. A group
                // left with none of them gets the placeholder.
                val pages = documentsUtils.getPagesForDocumentGroupType(docGroup)
                val docs = documentsMapByType[docGroup]?.filter { pages.contains(it.docType) }
                // The SNILS group ignores its documents entirely and is always rendered by its own
                // view.
                if (docGroup == DocumentGroupType.SNILS) {
                    // SNILS is always shown, with the number if it is known
                    val layout = ViewSingleSnilsPlaceholderInProfile(requireContext())
                    // A null or empty number leaves the SNILS view in its placeholder state.
                    if (!snils.isNullOrEmpty()) layout.setSnils(snils)
                    // Each listener captures the docGroup of its own loop iteration.
                    layout.setOnClickListener { profileViewModel.showDocumentScreen(docGroup) }
                    binding.llDocumentsContainer.addView(layout)
                } else if (docs.isNullOrEmpty()) {
                    // Add a placeholder layout if no documents are available for the group
                    val layout = ViewSingleDocumentPlaceholderInProfile(requireContext())
                    layout.setDocGroup(docGroup)
                    layout.setOnClickListener { profileViewModel.showDocumentScreen(docGroup) }
                    binding.llDocumentsContainer.addView(layout)
                } else {
                    // Add a layout for displaying documents
                    val layout = ViewSingleDocumentInProfile(requireContext())
                    layout.update(docGroup, docs, documentsUtils)
                    layout.setOnClickListener { profileViewModel.showDocumentScreen(docGroup) }
                    binding.llDocumentsContainer.addView(layout)
                }
            }
        }
    }

    /**
     * Handles the outcome of an email update operation.
     * If there is a result, the current profile data is reloaded through get Profile and clear state.
     *
     * @param outcome The result of the email update, indicating success or failure.
     */
    private fun handleEmailUpdate(outcome: Outcome<*>?) {
        // Any non-null result, success or failure, reloads the profile. The value is then cleared
        // so LiveData does not redeliver it when the view is recreated and reload again.
        if (outcome != null) {
            profileViewModel.getProfile()
            profileViewModel.clearEmailLiveData()
        }
    }

    /**
     * Handles the outcome of an SNILS update operation.
     * If there is a result, triggers a reload of the docs and clears SNILS data state.
     *
     * @param outcome The result of the SNILS update, indicating success or failure.
     */
    private fun handleSnilsUpdate(outcome: Outcome<*>?) {
        // Same pattern as the email update: any result refreshes the documents, which also redraws
        // the SNILS number, then the stored value is cleared.
        if (outcome != null) {
            documentsViewModel.getDocuments()
            profileViewModel.clearSnilsLiveData()
        }
    }

    /**
     * Handles a profile update.
     * Reloads the unread notifications count and shows the profile data.
     *
     * @param outcome The result of the profile fetch operation.
     */
    private fun handleNotificationsOutcome(outcome: Outcome<*>?) {
        // The outcome itself is not inspected. showData reads the cached profile from
        // userDataHolder, so a failed fetch still re-renders whatever is cached.
        notificationsViewModel.getCountOfUnreadMessages()
        showData()
    }

    /**
     * Navigates to the specified fragment.
     *
     * @param fragment The target fragment for navigation.
     */
    private fun navigateTo(fragment: Fragment) {
        navigator().pushFragment(fragment)
    }

    /**
     * Opens the notification list fragment.
     *
     * @param view The view that triggered the action.
     */
    private fun openNotifications(view: View) {
        navigator().pushFragment(NotificationListFragment())
    }

    /**
     * Opens the interview fragment.
     *
     * @param view The view that triggered the action.
     */
    private fun openInterviews(view: View) {
        navigator().pushFragment(InterviewListFragment())
    }

    /**
     * Opens the payment data fragment.
     *
     * @param view The view that triggered the action.
     */
    private fun openPaymentsData(view: View) {
        navigator().pushFragment(PaymentsDataRootFragment())
    }

    /**
     * Opens the support fragment.
     *
     * @param view The view that triggered the action.
     */
    private fun openSupport(view: View) {
        navigator().pushFragment(SupportFragment())
    }

    /**
     * Opens the MySpecsFragment.
     *
     * @param view The view that triggered the action.
     */
    private fun openMySpecs(view: View) {
        navigator().pushFragment(MySpecsFragment())
    }

    /**
     * Opens the EditEmailFragment.
     *
     * @param view The view that triggered the action.
     */
    private fun openEditEmail(view: View) {
        navigator().pushFragment(EditEmailFragment())
    }

    /**
     * Opens the MyLocationRootFragment.
     *
     * @param view The view that triggered the action.
     */
    private fun openMyLocations(view: View) {
        navigator().pushFragment(MyLocationRootFragment())
    }

    /**
     * Opens the CardListFragment.
     *
     * @param view The view that triggered the action.
     */
    private fun openCards(view: View) {
        navigator().pushFragment(CardListFragment())
    }

    /**
     * Opens the TransferListFragment.
     *
     * @param view The view that triggered the action.
     */
    private fun openTransferList(view: View) {
        navigator().pushFragment(TransferListFragment())
    }

    /**
     * Opens the ProfileSettingsFragment.
     *
     * @param view The view that triggered the action.
     */
    private fun openProfileSettings(view: View) {
        navigator().pushFragment(ProfileSettingsFragment())
    }

    /**
     * Opens the ComposeActivity.
     *
     * @param view The view that triggered the action.
     */
    private fun openAboutApplication(view: View) {
        startActivity(Intent(context, ComposeActivity::class.java))
    }

    /**
     * Opens the ReferralFragment with a referral URL for sharing.
     *
     * Retrieves the referral URL from the user profile and opens the ReferralFragment.
     * If the referral URL is empty or the user profile is not loaded, a Toast message is shown.
     *
     * @param view The view that triggered the action.
     */
    private fun openReferral(view: View) {
        val referralUrl = userDataHolder.userProfile?.referralUrl
        // A blank URL is treated the same as a missing one.
        if (referralUrl.isNullOrBlank())
            Toast.makeText(
                requireContext(),
                getString(R.string.referral_empty_or_not_loaded),
                Toast.LENGTH_SHORT
            ).show()
        else {
            val referralUrl = userDataHolder.userProfile?.referralUrl!!
            navigator().pushFragment(ReferralFragment.newInstance(referralUrl))
        }
    }

    private fun openMedicalDocumentsHelp(view: View) {
        navigator().pushFragment(BaseLegalFragment.newInstance(UrlProvider.howToGetMedicalDocuments()))
    }

    /**
     * Opens a dialog that offers the worker to switch to their schedule.
     * The first button only closes the dialog, the second one opens the schedule.
     *
     * @param view The view that triggered the action.
     */
    private fun showScheduleDialog(view: View) {
        CustomDialogCreator.makeDialog(
            requireContext(),
            getString(R.string.profile_schedule_dialog_title),
            getString(R.string.profile_schedule_dialog_text),
            ButtonData(getString(R.string.cancel), onClick = this::dismissDialog),
            ButtonData(getString(R.string.profile_schedule_button_text), onClick = this::selectScheduleAndDismiss),
            null,
            getString(R.string.ok)
        )
    }

    /**
     * Dismisses the given dialog.
     *
     * @param dialog The dialog to dismiss.
     */
    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Dismisses the specified dialog and navigates to the schedule screen.
     *
     * @param dialog The dialog to be dismissed.
     */
    private fun selectScheduleAndDismiss(dialog: Dialog) {
        // Dismiss the dialog
        dialog.dismiss()

        // Select Schedule
        (requireActivity() as HomeActivity).selectSchedule()
    }

    /**
     * Shows the current and the future balance in rubles.
     *
     * @param balance The current balance.
     * @param futureBalance The potential balance.
     */
    @SuppressLint("SetTextI18n")
    private fun showBalance(balance: Double, futureBalance: Double) {
        // The formatted amount gets the ruble sign appended. This concatenation is why the lint
        // warning is suppressed.
        binding.txtProfileIncomeAmount.text = balance.toAmountString() + " ₽"
        binding.txtProfileFutureIncomeAmount.text = futureBalance.toAmountString() + " ₽"
    }

    /**
     * Shows the user's profile data in the profile UI.
     *
     * If the user's profile is available, shows the first name (or the formatted phone number
     * when no name is set), the email and the income arrow.
     */
    private fun showData() {
        // Check if the user profile is available
        if (userDataHolder.hasProfile()) {
            // hasProfile guards the non-null assertion below.
            val profileData = userDataHolder.userProfile!!
            val workerName = if (profileData.firstName.isNullOrBlank()) {
                // Normalises the phone before formatting. "9001234567" becomes "+9001234567" and
                // then "+79001234567". "79001234567" only gets the "+" because "+7" is then
                // present. The checks use contains, not a prefix test.
                val phone = StringBuilder(profileData.phone)
                if (!phone.contains("+")) phone.insert(0, "+")
                if (!phone.contains("+7")) phone.insert(1, "7")
                phone.toString().formatToPhone()
            } else profileData.firstName
            // A missing email shows a fixed placeholder text instead of an empty value.
            binding.btnEmail.sectionValue = Pair(ViewProfileSectionItem.ValueType.TEXT, profileData.email ?: "Не указана")
            binding.txtUserProfileName.text = workerName
            binding.imgIncomeArrow.setImageResource(R.drawable.ic_vector_next)
        }
    }

    /**
     * Shows the medical documents help button when a user profile is loaded and sets its
     * click listener; hides the button otherwise.
     */
    private fun updateLmk() {
        // The medical documents help link is shown only once a profile is cached. This is
        // re-checked before and after the initial load and on every documents result, because the
        // profile may arrive later. The listener is reassigned on each visible pass.
        if (userDataHolder.userProfile != null) {
            binding.tvLmk.show()
            binding.tvLmk.setSingleClickListener(::openMedicalDocumentsHelp)
        } else {
            binding.tvLmk.hide()
        }
    }
}
