/*
 * Runs the citizenship choice screen: state changes go through reduce and one-off events such as
 * navigation, snackbars and the bottom sheet go through postSideEffect. On creation it loads the
 * citizenship dictionary, matches the saved profile's citizenship code, migration status and
 * identity type against it, and fills the radio lists and selections from the matches. Later
 * intents narrow the choice level by level, and choosing a higher level clears the levels below
 * it. The dictionary field is filled by the load in init and read when the selection sheet is
 * opened. Every intent ends by recomputing whether Next is enabled.
 */
package cyvizo.worker.ui.profile.citizenship.main

import app.analytics.events.CitizenshipAddedEvent
import app.analytics.events.ViewCitizenshipChooseScreenEvent
import cyvizo.worker.DictionaryHolder
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.repository.DictionaryRepository
import cyvizo.worker.domain.models.citizenship.CitizenshipDictionaryModel
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.domain.repository.IUserRegisterRepository
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.profile.citizenship.bottomsheet.SelectCitizenshipSheetFragment
import cyvizo.worker.ui.profile.citizenship.main.models.CitizenshipIntent
import cyvizo.worker.ui.profile.citizenship.main.models.CitizenshipSideEffect
import cyvizo.worker.ui.profile.citizenship.main.models.CitizenshipState
import cyvizo.worker.ui.profile.documents.DocumentsListFragment
import cyvizo.worker.ui.profile.documents.models.DocumentListFlowState
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class CitizenshipViewModel(
    private val repository: DictionaryRepository,
    private val userRegisterRepository: IUserRegisterRepository,
    private val infoUseCase: InfoUseCase,
    private val profileRepository: IUserProfileRepository,
    private val userDataHolder: UserDataHolder,
    private val flowState: DocumentListFlowState,
    private val dictionaryHolder: DictionaryHolder,
    private val metrica: MetricaReporter
) : BaseOrbitCatchableViewModel<CitizenshipState, CitizenshipSideEffect>(
    CitizenshipState()
) {
    /**
     * Empty until the load in initAction returns. If that load fails it stays empty, and taps on
     * the citizenship selector do nothing.
     */
    private var dictionary: List<CitizenshipDictionaryModel> = emptyList()

    init {
        initAction()
    }

    /**
     * A null profile makes every lookup below compare against null. A citizenship code with no
     * matching entry leaves all three selections null.
     */
    private fun initAction() = intent(registerIdling = true) {
        reduce { state.copy(isCitizenshipListLoading = true) }
        // toDocSourceEvent is only reachable in the scope of the flow object
        metrica.sendReport(
            ViewCitizenshipChooseScreenEvent(
                with(DocumentListFlowState.PaymentsDocumentListFlow) { flowState.toDocSourceEvent() }
            )
        )
        val userProfile = userDataHolder.userProfile
        dictionary = repository.getCitizenshipDictionary()
        val citizenshipDictionaryModel: CitizenshipDictionaryModel? =
            dictionary.find { it.code == userProfile?.citizenshipCode }
        val migrationStatus = citizenshipDictionaryModel
            ?.migrationStatuses.orEmpty()
            .find { it.type == userProfile?.migrationStatus }
        val identityType = migrationStatus?.identityTypes.orEmpty()
            .find { it.type == userProfile?.identityType }
        // A level only counts as unmet when it offers options. Example: if the matched citizenship
        // has null migrationStatuses, Next is enabled with no status. If it lists statuses but the
        // profile's status is not among them, Next is disabled.
        val citizenshipIsValidToPutButton =
            citizenshipDictionaryModel != null &&
                    (citizenshipDictionaryModel.migrationStatuses == null || migrationStatus != null) &&
                    (migrationStatus?.identityTypes == null || identityType != null)

        reduce {
            state.copy(
                selectedCitizenship = citizenshipDictionaryModel,
                migrationStatusList = citizenshipDictionaryModel?.migrationStatuses?.map {
                    RadioButtonModel(it.caption, it.type)
                },
                selectedMigrationStatus = migrationStatus?.let {
                    RadioButtonModel(it.caption, it.type)
                },
                identityTypeList = migrationStatus?.identityTypes?.map {
                    RadioButtonModel(it.caption, it.type)
                },
                selectedIdentityType = identityType?.let {
                    RadioButtonModel(
                        it.caption, it.type
                    )
                },
                isNextButtonEnable = citizenshipIsValidToPutButton,
                isCitizenshipListLoading = false,
            )
        }
    }

    /**
     * Clears both loading flags so that a failure during the load or the Next request does not
     * leave a spinner running. The throwable is then passed to the snackbar side effect.
     */
    override fun handleError(throwable: Throwable) {
        intent(registerIdling = true) {
            throwable.reportToFirebase()
            throwable.printStackTrace()
            reduce {
                state.copy(isButtonLoading = false, isCitizenshipListLoading = false)
            }
            postSideEffect(CitizenshipSideEffect.SnackBar(throwable = throwable))
        }
    }

    fun uiAction(action: CitizenshipIntent) = intent(registerIdling = true) {
        when (action) {
            CitizenshipIntent.BackButtonPressed -> {
                postSideEffect(CitizenshipSideEffect.NavigateBack)
            }

            is CitizenshipIntent.CitizenshipSelected -> reduce {
                CitizenshipState(
                    selectedCitizenship = action.citizenship,
                    migrationStatusList = action.citizenship.migrationStatuses?.map {
                        RadioButtonModel(it.caption, it.type)
                    }?.toList(),
                    selectedMigrationStatus = null,
                    selectedIdentityType = null,
                )
            }

            is CitizenshipIntent.CitizenshipSelectionPressed -> {
                // Does nothing while the dictionary is still empty.
                if (dictionary.isNotEmpty()) {
                    postSideEffect(
                        CitizenshipSideEffect.ShowBottomSheet(
                            SelectCitizenshipSheetFragment.newInstance(
                                dictionaryList = dictionary
                            )
                        )
                    )
                }
            }

            is CitizenshipIntent.MigrationStatusItemPressed -> {
                // Finds the tapped status inside the current citizenship to get its identity
                // types. If the status is not found, identityTypeList becomes null, and
                // isNextButtonEnable then treats the identity level as not required.
                val migrationStatusDictionary = state.selectedCitizenship?.migrationStatuses?.find {
                    it.type == action.item.type
                }
                reduce {
                    state.copy(
                        selectedMigrationStatus = action.item,
                        identityTypeList = migrationStatusDictionary?.identityTypes?.map {
                            RadioButtonModel(it.caption, it.type)
                        }?.toList(),
                        selectedIdentityType = null,
                    )
                }
            }

            is CitizenshipIntent.IdentityTypeItemPressed -> {
                reduce {
                    state.copy(selectedIdentityType = action.item)
                }
            }

            // The order of steps matters: the profile is re-read only after the citizenship update
            // has been sent, so the holder gets the new values, and the required documents are
            // fetched for that new profile. If any call throws, the rest of this block is skipped,
            // so the button stays loading until handleError clears it and no navigation is posted.
            // A null selection skips the requests but still navigates.
            CitizenshipIntent.NextButtonPressed -> {
                reduce { state.copy(isButtonLoading = true) }
                state.selectedCitizenship?.let {
                    userRegisterRepository.updateCitizenship(
                        it.code,
                        state.selectedMigrationStatus?.type,
                        state.selectedIdentityType?.type,
                    )
                    val profile = profileRepository.getProfile()
                    userDataHolder.setUserProfile(profile)
                    val docs = infoUseCase.getRequiredDocs()
                    dictionaryHolder.docsForJobReservation = docs
                    metrica.sendReport(CitizenshipAddedEvent(it.code))
                }
                reduce { state.copy(isButtonLoading = false) }
                postSideEffect(
                    CitizenshipSideEffect.Navigation(
                        destination = DocumentsListFragment.newInstance(flowState)
                    )
                )
            }
        }
        // Runs after every intent, including back presses and the Next request.
        reduce { state.copy(isNextButtonEnable = state.isNextButtonEnable()) }
    }

    /**
     * Unlike the check in initAction, this reads identityTypeList instead of the status's
     * identityTypes. That list is mapped from those types, so both are null in the same cases.
     * Example: a status with two identity types and none picked gives false.
     */
    private fun CitizenshipState.isNextButtonEnable(): Boolean {
        return selectedCitizenship != null &&
                (selectedCitizenship?.migrationStatuses == null || selectedMigrationStatus != null) &&
                (identityTypeList == null || selectedIdentityType != null)
    }

}
