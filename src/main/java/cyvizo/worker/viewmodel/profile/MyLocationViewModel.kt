/*
 * Turns device coordinates into an address and saves the user's location. getCurrentUserLocation
 * posts the first geocoding result, or a null success when coordinates are missing. updateLocation
 * sends the coordinates, fetches the profile again and stores it in userDataHolder, then posts its
 * result. Each step runs only after the one before it succeeds.
 */
package cyvizo.worker.viewmodel.profile

import livedata.InstructionEmitter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.domain.repository.IUserRegisterRepository
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class MyLocationViewModel(
    private val infoUseCase: InfoUseCase,
    private val profileRepository: IUserProfileRepository,
    private val profileRegisterRepository: IUserRegisterRepository,
    private val userDataHolder: UserDataHolder,
) : BaseCatchableViewModel() {
    // Data holders
    private val usersAddressLiveData = MutableLiveData<Outcome<GeoDataNewModel?>>()
    val usersAddressEmitter: LiveData<Outcome<GeoDataNewModel?>>
        get() = usersAddressLiveData

    private val saveLocationLiveData = InstructionEmitter<Outcome<Boolean>>()

    val saveLocationEmitter: LiveData<Outcome<Boolean>>
        get() = saveLocationLiveData

    // Data methods
    fun getCurrentUserLocation(lat: Double?, lon: Double?) = if (lat == null || lon == null) {
        // This sets the value directly instead of posting it, so LiveData requires the call to be
        // on the main thread.
        usersAddressLiveData.value = Outcome.success(null)
        null
    } else {
        viewModelScope.launch {
            try {
                // The lookup starts only after a 500 ms wait.
                delay(500)
                val currentGeo =
                    infoUseCase.getGeoByCoordinates(lat = lat, lon = lon)
                // An empty geocoding result also gives a null success, the same as missing
                // coordinates.
                usersAddressLiveData.postValue(Outcome.success(currentGeo.firstOrNull()))
            } catch (ex: java.lang.Exception) {
                usersAddressLiveData.postValue(Outcome.failure(ex))
            }
        }
    }

    fun updateLocation(lat: Double, lon: Double, isProfile: Boolean = false) {
        runSafety(
            {
                profileRegisterRepository.updateLocation(lon = lon, lat = lat)
                // The profile is fetched again after the update, so the holder gets the stored
                // data rather than the arguments.
                val profileResult = profileRepository.getProfile()
                userDataHolder.setUserProfile(profileResult)

                // The success carries isProfile, not a saved flag, so with the default it posts
                // success(false).
                saveLocationLiveData.postValue(Outcome.success(isProfile))
            }, CoroutineExceptionHandler { _, ex ->
                recordException(ex)
                // If updateLocation or getProfile fails, setUserProfile is skipped and the holder
                // keeps its old profile.
                saveLocationLiveData.postValue(Outcome.failure(ex))
            })
    }
}
