/*
 * Runs an onboarding screen where the user may give a name, specialisations, a location and a
 * citizenship, all routed through the single uiAction entry point. Each intent updates private
 * fields and then the exposed uiState, with the Next button's enabled flag recomputed from those
 * same fields. Locations come either from a device fix, which is reverse-geocoded, or from typed
 * address suggestions, and every coordinate that is saved passes through sendGeoPosition, which
 * also reports analytics. Pressing Next sends every collected piece in order and only then emits a
 * navigation side effect, while Back navigates without sending anything.
 */
package cyvizo.worker.ui.onboarding.main

import app.analytics.events.LocationReport
import app.analytics.events.LocationSource
import app.analytics.events.OnBoardingLocationEvent
import app.analytics.events.OnBoardingType
import app.analytics.events.OnboardingFillNameReport
import app.analytics.events.OnboardingSkipReport
import app.analytics.events.OnboardingViewReport
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import cyvizo.worker.R
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.domain.models.profile.CitizenshipTypeModel
import cyvizo.worker.domain.repository.IUserRegisterRepository
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.domain.usecase.OnBoardingUseCase
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class OnBoardingViewModel(
    private val infoUseCase: InfoUseCase,
    private val profileRegisterRepository: IUserRegisterRepository,
    private val useCase: OnBoardingUseCase,
    private val metrica: MetricaReporter,
) : BaseCatchableViewModel() {

    private val uiState = MutableStateFlow(OnBoardingState())
    val uiStateEmitter = uiState.asStateFlow()

    /**
     * Holds only text the user typed, never an address found from coordinates, which matters for
     * the Next-button rule below.
     */
    private var locationText = ""
    private var userName = ""
    private var appLastLocation: AppLatLng? = null
    private var selectedCitizenship: CitizenshipTypeModel? = null
    /**
     * Read by sendGeoPosition for the location analytics event, so it reflects whichever kind of
     * location action happened last.
     */
    private var locationType = OnBoardingType.AUTO

    /**
     * Kept so a new keystroke can cancel the previous address lookup.
     */
    private var geocoderJob: Job? = null

    /**
     * Starts as Empty and is replaced with a navigation effect after Back or a successful Next.
     */
    private val sideEffect = MutableStateFlow<OnBoardingSideEffect>(OnBoardingSideEffect.Empty)
    val sideEffectEmitter: StateFlow<OnBoardingSideEffect> = sideEffect.asStateFlow()

    fun uiAction(action: OnBoardingIntent) {
        // Clear any previous error before handling the action
        uiState.update { it.copy(errorMessage = null) }
        when (action) {
            OnBoardingIntent.InitScreen -> {
                metrica.sendReport(OnboardingViewReport())
                metrica.sendReport(Unit)
            }

            is OnBoardingIntent.UpdateSpecList -> {
                uiState.update {
                    it.copy(
                        selectedSpecList = useCase.getSelectedAndCustomSpecList(),
                        isNextButtonEnable = isNextButtonEnable()
                    )
                }
            }

            is OnBoardingIntent.UpdateNameText -> {
                userName = action.name
                uiState.update { it.copy(isNextButtonEnable = isNextButtonEnable()) }
            }

            is OnBoardingIntent.PressedFindCurrentLocation -> {
                // Uses the stored fix first and falls back to the manager's last known location
                // only when none is stored; if both are null, the press does nothing.
                locationType = OnBoardingType.AUTO
                if (appLastLocation == null) {
                    appLastLocation = ApplicationLocationManager.lastKnownLocation
                }
                appLastLocation?.let { location ->
                    performSearchByLatLng(location.latitude, location.longitude)
                }
            }

            is OnBoardingIntent.GeoLocationChanged -> {
                locationType = OnBoardingType.AUTO
                // Only stores the fix; nothing is sent and the UI is not refreshed until the user
                // asks for the current location or presses Next.
                appLastLocation = action.appLatLng
            }

            is OnBoardingIntent.UpdateAddressText -> {
                locationText = action.locationText
                locationType = OnBoardingType.MANUAL
                // Typed text replaces a detected address, so the field is not set back to it.
                uiState.update { it.copy(addressString = locationText) }
                // Non-blank text does not recompute the flag here; it is recomputed once a
                // location is sent.
                if (locationText.isBlank()) uiState.update { it.copy(isNextButtonEnable = isNextButtonEnable()) }
                // Cancelling first means only the lookup for the latest text can write
                // addressList, which holds at most three suggestions.
                geocoderJob?.cancel()
                geocoderJob = runSafety(func = {
                    val list = infoUseCase.getGeoByAddress(locationText, limit = 3)
                    uiState.update { it.copy(addressList = list) }
                }, handler = CoroutineExceptionHandler { _, exception ->
                    recordException(exception)
                })
            }

            is OnBoardingIntent.PressedLocationItem -> {
                // Suggestions without both coordinates are ignored, after the earlier error
                // clearing has already run.
                if (action.appLatLng.lon == null || action.appLatLng.lat == null) return
                locationType = OnBoardingType.MANUAL
                // Storing the picked point means Next sends this location again along with the
                // rest.
                appLastLocation = AppLatLng(action.appLatLng.lat, action.appLatLng.lon, 0f)
                runSafety(func = {
                    sendGeoPosition(action.appLatLng.lon, action.appLatLng.lat)
                }, handler = CoroutineExceptionHandler { _, exception ->
                    uiState.update { it.copy(errorMessage = UiText.StringResource(R.string.exception_geo_send_error)) }
                    recordException(exception)
                })
            }

            is OnBoardingIntent.RemoveSpec -> {
                // The list is re-read from the use case after deletion rather than edited locally.
                useCase.deleteSpec(action.spec)
                uiState.update {
                    it.copy(
                        selectedSpecList = useCase.getSelectedAndCustomSpecList(),
                        isNextButtonEnable = isNextButtonEnable()
                    )
                }
            }

            is OnBoardingIntent.PressedNextButton -> {
                sendAllData()
            }

            is OnBoardingIntent.PressedBack -> {
                // Back saves nothing and passes along whatever location is currently held.
                metrica.sendReport(OnboardingSkipReport())
                sideEffect.update {
                    OnBoardingSideEffect.NavigationBack(
                        appLastLocation = appLastLocation,
                    )
                }
            }


            is OnBoardingIntent.PressedCitizenshipItem -> {
                // Pressing the selected citizenship again clears it, so the item acts as a toggle.
                if (action.citizenship != selectedCitizenship) {
                    selectedCitizenship = action.citizenship
                } else {
                    selectedCitizenship = null
                }
                uiState.update {
                    it.copy(
                        isNextButtonEnable = isNextButtonEnable(),
                        selectedCitizenship = selectedCitizenship
                    )
                }
            }
        }
    }

    /**
     * Shows a loader, takes the first reverse-geocoding result (an empty address if there is
     * none), then saves the coordinates; on failure only the loader is cleared.
     */
    private fun performSearchByLatLng(lat: Double, lon: Double) {
        runSafety(func = {
            uiState.update { it.copy(isAddressLoading = true) }
            val list = infoUseCase.getGeoByCoordinates(lat, lon)
            val address = list.firstOrNull()?.addressToString() ?: ""
            uiState.update { it.copy(addressString = address, isAddressLoading = false) }
            sendGeoPosition(lon, lat)
        }, handler = CoroutineExceptionHandler { _, exception ->
            uiState.update { it.copy(isAddressLoading = false) }
            recordException(exception)
        })
    }

    /**
     * The call is skipped when either coordinate is null, for example when appLastLocation is null
     * at Next.
     */
    private suspend fun sendGeoPosition(lon: Double?, lat: Double?) {
        if (lon == null || lat == null) return
        profileRegisterRepository.updateLocation(lon = lon, lat = lat)
        metrica.sendReport(OnBoardingLocationEvent(locationType))
        metrica.sendReport(LocationReport(source = LocationSource.ONBOARDING))
        uiState.update { it.copy(isNextButtonEnable = isNextButtonEnable()) }
    }

    /**
     * The fill report is sent whether or not a name was entered, but the repository is called only
     * for a non-blank name.
     */
    private suspend fun sendName() {
        val isFilled = userName.isNotBlank()
        metrica.sendReport(OnboardingFillNameReport(filled = isFilled))
        if (isFilled) {
            profileRegisterRepository.updateFirstName(userName)
        }
    }

    /**
     * Steps run in a fixed order: name, location, specialisations, citizenship. Any exception
     * stops the remaining steps, shows a generic error and leaves the user on the screen.
     */
    private fun sendAllData() {
        runSafety(func = {
            uiState.update { it.copy(isNextButtonLoading = true) }
            sendName()
            sendGeoPosition(appLastLocation?.longitude, appLastLocation?.latitude)
            useCase.sendSpecList()
            sendCitizenship()
            uiState.update { it.copy(isNextButtonLoading = false) }
            sideEffect.update { OnBoardingSideEffect.NavigationBack(appLastLocation = appLastLocation) }
        }, CoroutineExceptionHandler { _, exception ->
            uiState.update { it.copy(isNextButtonLoading = false, errorMessage = UiText.StringResource(R.string.error_unknown)) }
            recordException(exception)
        })
    }

    /**
     * The button is enabled by a non-blank name, any specialisation, a selected citizenship, or a
     * location held together with typed text. For example, a blank name, no specialisations, a fix
     * from GeoLocationChanged and no typed text give false.
     */
    private fun isNextButtonEnable(): Boolean {
        return when {
            userName.isNotBlank() -> true
            useCase.getSelectedAndCustomSpecList().isNotEmpty()
                    || (appLastLocation != null && locationText.isNotBlank())
                    || selectedCitizenship != null -> true

            else -> false
        }
    }

    /**
     * Skipped when no citizenship is selected, which is also the result of deselecting one.
     */
    private suspend fun sendCitizenship() {
        selectedCitizenship?.let {
            profileRegisterRepository.registerCitizenship(it)
        }
    }
}
