/*
 * Drives the profile screen: it loads the user profile, refreshes tax-service and bank statuses on
 * request, updates email and SNILS, and picks the document screen to open. Each network call runs
 * inside runSafety from BaseCatchableViewModel, and its success or failure is posted as an Outcome
 * to LiveData the UI observes. Every successful load or update also stores the fresh profile in
 * UserDataHolder. showDocumentScreen later reads the SNILS from there, so that screen gets
 * arguments only after a profile has been stored. logout clears stored credentials and then
 * notifies GlobalLogoutCatcher.
 */
package cyvizo.worker.viewmodel.profile

import livedata.SingleLiveEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.CoroutineExceptionHandler
import cyvizo.worker.GlobalLogoutCatcher
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.core.network.protection.ICredentialsProvider
import cyvizo.worker.data.repository.DictionaryRepository
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.profile.FnsConnectionStatusModel
import cyvizo.worker.domain.models.profile.UserProfileModel
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.domain.repository.IUserRegisterRepository
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.domain.usecase.TalkBankUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.profile.citizenship.main.CitizenshipFragment
import cyvizo.worker.ui.profile.documents.DocumentsListFragment
import cyvizo.worker.ui.profile.documents.SnilsDocumentsFragment
import cyvizo.worker.ui.profile.documents.models.DocumentListFlowState
import cyvizo.worker.ui.profile.documents.models.SnilsFlowState
import cyvizo.worker.ui.profile.promo.PromoModel
import cyvizo.worker.utils.extensions.lastValueWith
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class ProfileViewModel(
    private val profileRepository: IUserProfileRepository,
    private val talkBankUseCase: TalkBankUseCase,
    private val credentialsProvider: ICredentialsProvider,
    private val userRegisterRepository: IUserRegisterRepository,
    private val infoUseCase: InfoUseCase,
    private val globalLogoutCatcher: GlobalLogoutCatcher,
    private val userDataHolder: UserDataHolder,
    private val dictionaryRepository: DictionaryRepository
) : BaseCatchableViewModel() {

    private val profileLiveData = MutableLiveData<Outcome<UserProfileModel>>()
    val profileEmitter: LiveData<Outcome<UserProfileModel>> = profileLiveData

    private val navigateToLiveDate = MutableLiveData<Fragment>()
    val navigateToEmitter: LiveData<Fragment> = navigateToLiveDate

    private val _isSelfEmployedLiveData = MutableLiveData<Boolean>()
    /**
     * Built from profile outcomes: a success yields a LiveData holding isSelfEmployed(), while a
     * failure yields one with no value. lastValueWith then combines it with the local flag that
     * changeSelfEmployment sets.
     */
    val isSelfEmployedEmitter: LiveData<Boolean> = profileEmitter.switchMap { outcome ->
        MutableLiveData<Boolean>().apply {
            if (outcome is Outcome.Success) {
                this.value = outcome.data.isSelfEmployed()
            }
        }
    }.lastValueWith(_isSelfEmployedLiveData)

    private val _updateEmailLiveData = MutableLiveData<Outcome<Boolean>>()
    val updateEmailEmitter: LiveData<Outcome<Boolean>> = _updateEmailLiveData

    private val _promoListLiveData = SingleLiveEvent<List<PromoModel>>()
    val promoListEmitter: LiveData<List<PromoModel>> = _promoListLiveData

    private val _updateSnilsLiveData = SingleLiveEvent<Outcome<Boolean>>()
    val updateSnilsEmitter: LiveData<Outcome<Boolean>> = _updateSnilsLiveData

    fun getPromoList() {
        _promoListLiveData.postValue(infoUseCase.getPromoList())
    }

    /**
     * Token, user and FCM data are all cleared before the global catcher is told, so whatever it
     * triggers finds no stored credentials.
     */
    fun logout() {
        credentialsProvider.clearToken()
        credentialsProvider.clearUser()
        credentialsProvider.clearFCM()
        globalLogoutCatcher.catch()
    }

    fun getProfile(
        updateFnsConnectionStatus: Boolean = false,
        updateTalkBankStatus: Boolean = false
    ) {
        runSafety(
            {
                var userProfile = profileRepository.getProfile()
                // The tax-service refresh runs only when all three hold: status PENDING, the flag
                // is set, and the INN is non-empty. For example, PENDING with inn "" skips it. If
                // the refresh fails, the exception is caught here, the first profile is kept and
                // success is still posted.
                if ((userProfile.fnsConnectionStatus == FnsConnectionStatusModel.PENDING) && updateFnsConnectionStatus && !userProfile.inn.isNullOrEmpty()) {
                    try {
                        profileRepository.refreshFnsState()
                        userProfile = profileRepository.getProfile()
                    } catch (e: Exception) {
                        e.shouldShowNoInternetConnection()
                    }
                }
                // This runs independently of the tax-service step. The profile is reloaded
                // afterwards, so one call may fetch it up to three times, and the final copy
                // reflects both refreshes.
                if (updateTalkBankStatus) {
                    try {
                        talkBankUseCase.refreshTalkBankStatus()
                        userProfile = profileRepository.getProfile()
                    } catch (e: Exception) {
                        e.shouldShowNoInternetConnection()
                    }
                }
                // The holder is updated before the emitter so that anything reacting to the new
                // outcome already sees the same profile there.
                userDataHolder.setUserProfile(userProfile)
                profileLiveData.postValue(Outcome.success(userProfile))
            },
            CoroutineExceptionHandler { _, exception ->
                recordException(exception)
                // Only failures outside the two inner try blocks reach here, such as the first
                // getProfile call.
                profileLiveData.postValue(Outcome.failure(exception))
            }
        )
    }

    fun showDocumentScreen(groupType: DocumentGroupType) {
        runSafety {
            // Built for every group, though the SNILS branch does not use it.
            val flow = DocumentListFlowState.ProfileDocumentListFlow(groupType)
            navigateToLiveDate.postValue(
                when (groupType) {
                    DocumentGroupType.PASSPORT -> {
                        // A passport goes straight to the document list only when the dictionary
                        // reports it approved. Otherwise the citizenship screen opens first.
                        if (dictionaryRepository.isPassportApproved()) DocumentsListFragment.newInstance(flow)
                        else CitizenshipFragment.newInstance(flow)
                    }
                    DocumentGroupType.SNILS -> {
                        SnilsDocumentsFragment().apply {
                            // With no stored profile or a null SNILS, the fragment is created
                            // without arguments.
                            userDataHolder.userProfile?.snils?.let { snils ->
                                arguments = SnilsDocumentsFragment.getArgs(
                                    SnilsFlowState.ProfileFlow(snils)
                                )
                            }
                        }
                    }
                    else -> {
                        DocumentsListFragment.newInstance(flow)
                    }
                }
            )
        }
    }

    /**
     * Changes only the local flag feeding isSelfEmployedEmitter. No repository call is made.
     */
    fun changeSelfEmployment(isSelfEmployed: Boolean) {
        _isSelfEmployedLiveData.postValue(isSelfEmployed)
    }

    fun updateEmail(email: String) = runSafety(
        {
            userRegisterRepository.updateEmail(email)
            // The profile is reloaded so the holder matches the server. If only this reload fails,
            // the handler posts failure even though the email was already changed.
            userDataHolder.setUserProfile(profileRepository.getProfile())
            _updateEmailLiveData.postValue(Outcome.success(true))
        },
        CoroutineExceptionHandler { _, exception ->
            _updateEmailLiveData.postValue(Outcome.failure(exception))
            recordException(exception)
        }
    )

    fun updateSnils(snils: String) {
        runSafety(
            {
                profileRepository.updateSnils(snils)
                // Same reload as after the email update, with the same outcome if only the reload
                // fails.
                userDataHolder.setUserProfile(profileRepository.getProfile())
                _updateSnilsLiveData.postValue(Outcome.success(true))
            },
            CoroutineExceptionHandler { _, exception ->
                recordException(exception)
                _updateSnilsLiveData.postValue(Outcome.failure(exception))
            }
        )
    }

    fun clearEmailLiveData() {
        // Posting null clears the last outcome, so observers of updateEmailEmitter must accept a
        // null value.
        _updateEmailLiveData.postValue(null)
    }

    fun clearSnilsLiveData() {
        // Same reset for the SNILS outcome; its observers must also handle null.
        _updateSnilsLiveData.postValue(null)
    }
}
