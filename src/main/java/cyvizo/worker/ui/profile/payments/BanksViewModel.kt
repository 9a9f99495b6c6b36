/*
 * Works out payment readiness for the profile payments screen and publishes it as LiveData.
 * checkBanksConnection reads the cached user profile, refreshes the TalkBank and FNS statuses and
 * posts one BankConnectionState, with a loading outcome first. getPaymentsState merges four flags
 * into the shared isAllPaymentsDataLoaded mediator; one of them is a TKB/FNS any-connected flag,
 * and each call replaces the sources of the previous call. getRequiredBanksState pairs bank
 * availability with a connected-bank count, and showDocumentScreen emits the next fragment based
 * on passport approval.
 */
package cyvizo.worker.ui.profile.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import livedata.InstructionEmitter
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.repository.DictionaryRepository
import cyvizo.worker.domain.models.profile.TalkBankStatusModel
import cyvizo.worker.domain.usecase.FnsUseCase
import cyvizo.worker.domain.usecase.TalkBankUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.profile.citizenship.main.CitizenshipFragment
import cyvizo.worker.ui.profile.documents.DocumentsListFragment
import cyvizo.worker.ui.profile.documents.models.DocumentListFlowState
import cyvizo.worker.ui.profile.payments.models.BanksAvailableState
import cyvizo.worker.utils.extensions.combineWithNotNull
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class BanksViewModel(
    private val talkBankUseCase: TalkBankUseCase,
    private val fnsUseCase: FnsUseCase,
    private val dictionaryRepository: DictionaryRepository,
    private val userDataHolder: UserDataHolder
) : BaseCatchableViewModel() {

    /**
     * Receives the fragment chosen by showDocumentScreen; callers see it only as the read-only
     * navigateToEmitter.
     */
    private val navigateToLiveData = InstructionEmitter<Fragment>()
    val navigateToEmitter: LiveData<Fragment> = navigateToLiveData


    /**
     * Observers subscribe through isAllPaymentsDataLoadedEmitter, while getPaymentsState only
     * swaps this mediator's sources.
     */
    private var isAllPaymentsDataLoadedLiveData: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Sources attached by the most recent getPaymentsState call, kept so the next call can detach
     * them; empty before the first call.
     */
    private var previousPaymentSources = emptyList<LiveData<Boolean>>()
    val isAllPaymentsDataLoadedEmitter: LiveData<Boolean> = isAllPaymentsDataLoadedLiveData

    private val banksConnectionLiveData = InstructionEmitter<Outcome<BankConnectionState>>()
    val banksConnectionEmitter: LiveData<Outcome<BankConnectionState>> = banksConnectionLiveData

    enum class BankConnectionState {
        TKB_NOT_CONNECTED,
        FNS_NOT_CONNECTED,
        NOT_ALL_CONNECTED,
        ALL_CONNECTED,
        NOT_SELF_EMPLOYED,
        PROFILE_NOT_FOUND
    }

    /**
     * An exception thrown inside the try is posted as a failure outcome and reported to Firebase
     * instead of being rethrown.
     */
    fun checkBanksConnection() = runSafety {
        banksConnectionLiveData.postValue(Outcome.loading(true))
        try {
            // Without a cached profile no status can be worked out, so both refreshes are skipped.
            val profile = userDataHolder.userProfile ?: run {
                banksConnectionLiveData.postValue(Outcome.success(BankConnectionState.PROFILE_NOT_FOUND))
                return@runSafety
            }

            // A profile with a civil job counts as fully connected, and no refresh is made.
            if (profile.hasCivilJob) {
                banksConnectionLiveData.postValue(Outcome.success(BankConnectionState.ALL_CONNECTED))
                return@runSafety
            }

            // Without a TalkBank job, TKB is taken as REGISTERED rather than refreshed, so the
            // UNREGISTERED branch below cannot match and the result depends on that value's
            // isConnected and on FNS.
            val tkbStatus = if (!profile.hasTalkBankJob) {
                TalkBankStatusModel.REGISTERED
            } else {
                talkBankUseCase.refreshTalkBankStatus()
            }
            val fnsStatus = fnsUseCase.refreshFnsStatus()

            // Branch order decides overlaps: UNREGISTERED TKB with FNS checkout possible gives
            // NOT_SELF_EMPLOYED rather than TKB_NOT_CONNECTED, unless the first branch matched; if
            // neither side is ready, the result is NOT_ALL_CONNECTED.
            val state = when {
                tkbStatus.isConnected() && fnsStatus.isCheckoutPossible() -> BankConnectionState.ALL_CONNECTED
                tkbStatus == TalkBankStatusModel.UNREGISTERED -> BankConnectionState.NOT_SELF_EMPLOYED
                fnsStatus.isCheckoutPossible() -> BankConnectionState.TKB_NOT_CONNECTED
                tkbStatus.isConnected() -> BankConnectionState.FNS_NOT_CONNECTED
                else -> BankConnectionState.NOT_ALL_CONNECTED
            }
            banksConnectionLiveData.postValue(Outcome.success(state))
        } catch (e: Exception) {
            banksConnectionLiveData.postValue(Outcome.failure(e))
            e.reportToFirebase()
        }
    }

    /**
     * The shared mediator emits true only when the passport, self-employed, card and any-bank
     * flags are all true, and emits nothing until each of the four has delivered a value.
     */
    fun getPaymentsState(
        isPassportReady: LiveData<Boolean>,
        isSelfEmployed: LiveData<Boolean>,
        isCardAdded: LiveData<Boolean>,
        isTkbConnected: LiveData<Boolean>,
        isFnsConnected: LiveData<Boolean>
    ) {

        // For example, TKB false and FNS true gives true, while an unset TKB emits nothing yet.
        val bankSources = listOf(isTkbConnected, isFnsConnected)
        val hasBanksConnection = MediatorLiveData<Boolean>()
        // Null marks a source that has not delivered yet; the slots follow the order of
        // bankSources.
        val bankFlags = MutableList<Boolean?>(bankSources.size) { null }
        bankSources.forEachIndexed { index, dataSource ->
            hasBanksConnection.addSource(dataSource) {
                onTkbPaymentFlagChanged(bankFlags, index, hasBanksConnection, it)
            }
        }

        val paymentSources = listOf(
            isPassportReady, isSelfEmployed,
            isCardAdded, hasBanksConnection
        )
        val paymentFlags = MutableList<Boolean?>(paymentSources.size) { null }
        isAllPaymentsDataLoadedLiveData.apply {
            // MediatorLiveData throws if the same source is added again with a different observer,
            // so the sources of an earlier call, its own bank mediator among them, are detached first.
            previousPaymentSources.forEach(this::removeSource)
            previousPaymentSources = paymentSources
            paymentSources.forEachIndexed { index, dataSource ->
                addSource(dataSource) {
                    onAllPaymentsFlagChanged(paymentFlags, index, this@BanksViewModel, it)
                }
            }
        }

    }

    /**
     * Each call returns a new LiveData; with no bank sources it holds GONE to 0 at once, otherwise
     * availability is combined with the connected count through combineWithNotNull.
     */
    fun getRequiredBanksState(
        isPassportReady: LiveData<Boolean>,
        isSelfEmployed: LiveData<Boolean>,
        vararg isBankConnected: LiveData<Boolean>
    ): LiveData<Pair<BanksAvailableState, Int>> {

        val banksAvailable = isBanksAvailable(isPassportReady, isSelfEmployed)
        // Counts true flags: sources true, false, true give 2. With no sources this never emits,
        // so the empty branch below does not use it.
        val connectedBanksCount = CombinedLiveData(*isBankConnected) { bankModel ->
            countConnectedBanks(bankModel)
        }

        return if (isBankConnected.isEmpty()) {
            MutableLiveData<Pair<BanksAvailableState, Int>>().apply {
                value = BanksAvailableState.GONE to 0
            }
        } else banksAvailable.combineWithNotNull(
            connectedBanksCount
        ) { bankState, connectedBankCount -> pairBanksStateWithCount(bankState, connectedBankCount) }
    }


    /**
     * Both target screens get the payments flow state, so the document flow knows it started from
     * payments.
     */
    fun showDocumentScreen() = runSafety {

        navigateToLiveData.postValue(
            if (dictionaryRepository.isPassportApproved()) {
                DocumentsListFragment.newInstance(DocumentListFlowState.PaymentsDocumentListFlow)
            } else {
                CitizenshipFragment.newInstance(DocumentListFlowState.PaymentsDocumentListFlow)
            }
        )
    }


    private fun isBanksAvailable(
        isPassportReadyLiveData: LiveData<Boolean>,
        isSelfEmployedLiveData: LiveData<Boolean>,
    ): LiveData<BanksAvailableState> = CombinedLiveData(
        isPassportReadyLiveData, isSelfEmployedLiveData
    ) { passportAndSelfEmployedState ->
        when {
            // A false from either flag gives INACTIVE, and both true gives ACTIVE; nothing is
            // emitted until both flags have a value.
            false in passportAndSelfEmployedState -> BanksAvailableState.INACTIVE
            else -> BanksAvailableState.ACTIVE
        }
    }

    companion object {

        // Emits whether any bank is connected once every source has delivered a value
        private fun onTkbPaymentFlagChanged(combinedSources: MutableList<Boolean?>, index: Int,
                                            liveData: MediatorLiveData<Boolean>, result: Boolean?) {
            // The new value is stored before the null check, so the latest result is kept even
            // while other slots are still empty.
            combinedSources[index] = result
            if (combinedSources.any { it == null }) return
            liveData.value = combinedSources.any { it == true }
        }

        // Emits whether all payment flags are set once every source has delivered a value
        private fun onAllPaymentsFlagChanged(combinedSources: MutableList<Boolean?>, index: Int,
                                             viewModel: BanksViewModel, result: Boolean?) {
            combinedSources[index] = result
            if (combinedSources.any { it == null }) return
            // For example, true, true, false, true gives false.
            viewModel.isAllPaymentsDataLoadedLiveData.value = combinedSources.all { it == true }
        }

        private fun countConnectedBanks(bankModel: List<Boolean>): Int =
            bankModel.count { isBankConnected -> isBankConnected }

        private fun pairBanksStateWithCount(bankState: BanksAvailableState, bankModel: Int) : Pair<BanksAvailableState,Int> {
            return bankState to bankModel
        }
    }

}
