/*
 * Turns coordinates, free-text addresses and city names into geocoding results through
 * InfoUseCase, and publishes each kind of lookup on its own LiveData as Outcome values. The two
 * coordinate lookups are handed to runSafety with a CoroutineExceptionHandler. They emit
 * loading(true), then loading(false), then either success with the first match or failure. The
 * wrapped variant also keeps the queried lat/lon in both outcomes. Address autocomplete is
 * debounced through a shared geocoderJob that each call cancels before starting a new one. City
 * lookups reduce the first match to a LatLng, or to null.
 */
package cyvizo.worker.viewmodel.filter

import livedata.InstructionEmitter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class FilterGeoViewModel(
    private val infoUseCase: InfoUseCase,
) : BaseCatchableViewModel() {
    companion object {
        /**
         * Wait in milliseconds before an address lookup starts; a lookup still in this window when
         * the next call arrives is cancelled.
         */
        private const val AUTOCOMPLETE_THRESHOLD = 400L
    }

    private val searchAddressByMyLocationLiveData = MutableLiveData<Outcome<GeoDataNewModel?>>()

    val searchByMyAddressEmitter: LiveData<Outcome<GeoDataNewModel?>>
        get() = searchAddressByMyLocationLiveData

    private val searchAddressLiveData = MutableLiveData<Outcome<List<GeoDataNewModel>>>()
    val searchAddressEmitter: LiveData<Outcome<List<GeoDataNewModel>>>
        get() = searchAddressLiveData
    /**
     * Holds the most recent address lookup so the next performSyncGeocoderByAddress call can
     * cancel it.
     */
    private var geocoderJob: Job? = null

    private val searchWrapperAddressByMyLocationLiveData =
        MutableLiveData<Outcome<WrappedResult>>()
    val searchWrappedByMyAddressEmitter: LiveData<Outcome<WrappedResult>>
        get() = searchWrapperAddressByMyLocationLiveData


    fun performSearchByLatLng(
        lat: Double,
        lon: Double
    ): Job {
        // Loading is signalled before the lookup is started, so observers see it even if the
        // lookup fails at once.
        searchAddressByMyLocationLiveData.postValue(Outcome.loading(true))
        return runSafety(
            {
                val res = infoUseCase.getGeoByCoordinates(lat, lon)

                searchAddressByMyLocationLiveData.setValue(Outcome.loading(false))
                // firstOrNull means an empty result list is reported as success(null), not as
                // failure.
                searchAddressByMyLocationLiveData.setValue(Outcome.success(res.firstOrNull()))
            }, CoroutineExceptionHandler { _, throwable ->
                recordException(throwable)
                searchAddressByMyLocationLiveData.setValue(Outcome.loading(false))
                searchAddressByMyLocationLiveData.setValue(Outcome.failure(throwable))

            }
        )
    }

    fun performSearchByLatLngWrappedData(
        lat: Double,
        lon: Double
    ): Job {
        searchWrapperAddressByMyLocationLiveData.postValue(Outcome.loading(true))
        return runSafety(
            {
                val data = infoUseCase.getGeoByCoordinates(lat, lon)
                searchWrapperAddressByMyLocationLiveData.setValue(Outcome.loading(false))
                searchWrapperAddressByMyLocationLiveData.setValue(
                    Outcome.success(
                        WrappedResult(
                            lat = lat,
                            lon = lon,
                            data = data.firstOrNull()
                        )
                    )
                )
            }, CoroutineExceptionHandler { _, throwable ->
                recordException(throwable)
                searchWrapperAddressByMyLocationLiveData.setValue(Outcome.loading(false))
                // Failure is wrapped so observers can tell which coordinates the error belongs to.
                searchWrapperAddressByMyLocationLiveData.setValue(
                    Outcome.failure(
                        QueryGeoException(
                            lat = lat,
                            lon = lon,
                            throwable = throwable
                        )
                    )
                )
            })
    }

    /**
     * A null or blank query skips the use case and emits an empty success list.
     */
    fun performSyncGeocoderByAddress(
        query: String?,
        limit: Int = 10
    ) {
        // Cancelled before the blank check, so a blank query also drops any lookup still pending
        // from an earlier call.
        geocoderJob?.cancel()
        query?.takeIf { it.isNotBlank() }?.let {
            // Blocks the calling thread until the debounced lookup has finished
            runBlocking {
                geocoderJob = launch {
                    try {
                        delay(AUTOCOMPLETE_THRESHOLD)
                        searchAddressLiveData.postValue(
                            Outcome.success(
                                infoUseCase.getGeoByAddress(
                                    address = it,
                                    limit = limit
                                )
                            )
                        )
                    } catch (e: Exception) {
                        recordException(e)
                        searchAddressLiveData.postValue(Outcome.failure(e))
                    }
                }
            }
        } ?: kotlin.run {
            // For example, query "   " reaches this branch and posts success(emptyList()).
            searchAddressLiveData.postValue(Outcome.success(emptyList()))
        }
    }

    private val geoLiveData = InstructionEmitter<Outcome<LatLng?>>()
    val geoEmitter: LiveData<Outcome<LatLng?>>
        get() = geoLiveData

    fun queryGeoByCityName(cityName: String) {
        viewModelScope.launch {
            try {
                // Limit 1 asks for at most one match, since only the first is used.
                val geo = infoUseCase.getGeoByAddress(cityName, 1)
                val latLon = if (geo.isNotEmpty()) {
                    val lat = geo.firstOrNull()?.lat ?: null
                    val lon = geo.firstOrNull()?.lon ?: null
                    // A LatLng is built only when both coordinates exist; a match with lat but no
                    // lon yields success(null).
                    if (lat != null && lon != null) {
                        LatLng(lat, lon)
                    } else {
                        null
                    }
                } else {
                    null
                }
                geoLiveData.postValue(Outcome.success(latLon))
            } catch (e: Throwable) {
                // Any Throwable, not only Exception, ends as failure, and unlike the other lookups
                // it is not passed to recordException.
                geoLiveData.postValue(Outcome.failure(e))
            }
        }
    }

    /**
     * Pairs the queried coordinates with the first geocoding match, which is null when none was
     * found.
     */
    class WrappedResult(
        val lat: Double,
        val lon: Double,
        val data: GeoDataNewModel?
    )

    /**
     * Carries the queried coordinates and passes the original error on as the IOException cause.
     */
    class QueryGeoException(
        val lat: Double,
        val lon: Double,
        val throwable: Throwable
    ) : IOException(throwable)

}
