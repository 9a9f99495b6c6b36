/*
 * Lets the user pick a point on a map and save it as their profile location. A tap drops a pin,
 * cancels any running reverse-geocode search and starts a new one through FilterGeoViewModel.
 * onSearchResult shows the result in the pin view only when it matches the last tapped point. The
 * pin view's button sends an analytics report and asks the activity-scoped MyLocationViewModel to
 * save the coordinates, and onSaveOutcome either pops back or reports the error. While a save
 * runs, isLocationSaveInProgress blocks taps, resets and repeated saves, and a separate layer
 * redraws the device position on each geolocation update.
 */
package cyvizo.worker.ui.profile.location

import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.events.LocationReport
import app.analytics.events.LocationSource
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.RotationType
import com.yandex.runtime.ui_view.ViewProvider
import kotlinx.coroutines.Job
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.clustering.yandex.extention.toPoint
import cyvizo.worker.data.core.exception.HttpServerRequestException
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.databinding.FragmentPickLocationOnMapBinding
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.base.BaseGeolocationFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.profile.location.view.ViewPin
import cyvizo.worker.ui.view.map.MyLocationPinView
import cyvizo.worker.utils.NightModeUtils
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.filter.FilterGeoViewModel
import cyvizo.worker.viewmodel.profile.MyLocationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PickLocationOnMapFragment : BaseGeolocationFragment(R.layout.fragment_pick_location_on_map),
    InputListener {

    companion object {
        /**
         * Without a model no arguments are set, so onViewCreated opens the map at its default
         * position with no pin.
         */
        fun newInstance(pickedGeoObject: GeoDataNewModel?): PickLocationOnMapFragment {
            val fragment = PickLocationOnMapFragment()
            if (pickedGeoObject != null) {
                fragment.arguments = bundleOf(
                    "data" to pickedGeoObject
                )
            }
            return fragment
        }
    }

    private val filterViewModel by viewModel<FilterGeoViewModel>()
    private val mapLocationViewModel by activityViewModel<MyLocationViewModel>()
    private val preferences by inject<AppPreferences>()
    private val metricaReporter by inject<MetricaReporter>()
    /**
     * Set by onStartLoading and cleared by onEndLoading; while true, onMapTap, resetPickedState
     * and saveSelectedLocation do nothing.
     */
    private var isLocationSaveInProgress = false

    /**
     * Holds only the picked pin and is cleared before each new pin; myPositionLayer holds only the
     * device-position marker.
     */
    private var mapLayer: MapObjectCollection? = null
    private lateinit var myPositionLayer: MapObjectCollection
    /**
     * Last search result, which is what saveSelectedLocation sends; pickedPoint is the last tapped
     * point that results are matched against.
     */
    private var pickedObjectByUser: GeoDataNewModel? = null
    private var pickedPoint: Point? = null
    private var pickedObject: GeoDataNewModel? = null

    private lateinit var binding: FragmentPickLocationOnMapBinding

    private var job: Job? = null

    /**
     * On success it pops twice, leaving this screen and the one below it; on failure the screen
     * stays open so the user can retry.
     */
    private fun onEndLoading(error: Throwable?) {
        binding.savingAnimationView.hide()
        isLocationSaveInProgress = false
        if (error != null) {
            if (error.shouldShowNoInternetConnection()) {
                showNoInternetConnectionDialog { }
            } else {
                error.makeSnackbarToUser(binding.toolbar)
            }
        } else {
            navigator().popFragment()
            navigator().popFragment()
        }
    }

    private fun onStartLoading() {
        isLocationSaveInProgress = true
        binding.savingAnimationView.show()
    }

    override fun onMapTap(p0: com.yandex.mapkit.map.Map, point: Point) {
        if (!isLocationSaveInProgress) {
            // Cancelling the previous search job keeps an older query from completing after a
            // newer tap.
            job?.cancel()
            pickedPoint = point
            mapLayer?.clear()
            mapLayer?.addPlacemark(point, ViewProvider(ViewPin(requireContext())), IconStyle().setAnchor(PointF(0.5f, 0.5f)))
            binding.viewPinPickLocationOnMap.show()
            // The pin view stays in loading state until onSearchResult sets an address or an error
            // state.
            binding.viewPinPickLocationOnMap.setLoadingState()
            job = filterViewModel.performSearchByLatLngWrappedData(point.latitude, point.longitude)
        }

    }


    private var myLocationPinView: MyLocationPinView? = null
    /**
     * Clearing first keeps a single position marker; the marker is created with the fix's bearing
     * and uses RotationType.ROTATE.
     */
    private fun processMyLocation(coordinates: AppLatLng) {
        myPositionLayer.clear()
        myLocationPinView = MyLocationPinView(requireContext()).apply {
            setOriginalBearing(coordinates.bearing)
        }
        val point = coordinates.toPoint()
        // Создание PlacemarkMapObject с кастомным представлением
        myPositionLayer.addPlacemark(
            point,
            ViewProvider(myLocationPinView!!),
            IconStyle().setAnchor(PointF(0.5f, 0.5451389f))
                .setRotationType(RotationType.ROTATE)

        )
    }

    override fun onGeoLocationChanged(coordinates: AppLatLng) {
        super.onGeoLocationChanged(coordinates)
        // Acts only while resumed, which comes after onViewCreated, so the lateinit
        // myPositionLayer is already initialized.
        if (isResumed) {
            processMyLocation(coordinates)
        }
    }

    override fun onMapLongTap(map: com.yandex.mapkit.map.Map, point: Point) {
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPickLocationOnMapBinding.bind(view)

        val map = binding.mapView.map
        map.setMapStyle("[{\n   \n\n    \"stylers\": {\n     \n        \"saturation\": -1\n    }\n}]")


        binding.viewPinPickLocationOnMap.setRemoveListener { resetPickedState() }
        binding.viewPinPickLocationOnMap.setButtonClickListener { saveSelectedLocation() }
        binding.toolbar.setBackClickListener { navigator().popFragment() }



        // Save outcomes come from the activity-scoped view model that updateLocation is called on.
        mapLocationViewModel.saveLocationEmitter.observe(viewLifecycleOwner, ::onSaveOutcome)
        
        // фиксированная ночная или дневная тема
        map.isNightModeEnabled = NightModeUtils.getNightMode(preferences)

        // Null when newInstance was given no model.
        pickedObject = arguments?.getParcelableModel("data", GeoDataNewModel::class.java)


        // Must exist before the initial onMapTap below, since onMapTap adds the pin through
        // mapLayer?. and would draw nothing while it is null.
        mapLayer = map?.mapObjects?.addCollection()
        myPositionLayer = binding.mapView.mapWindow.map.mapObjects.addCollection()
        mapLayer?.clear()
        // Routes taps to onMapTap and long taps to onMapLongTap, which does nothing.
        binding.mapView.mapWindow.map.addInputListener(this)
        filterViewModel.searchWrappedByMyAddressEmitter.observe(viewLifecycleOwner) {
            onSearchResult(map, it)
        }
        // инициализация начального положения
        pickedObject?.let {
            // With both coordinates set, the camera zooms to 13 on the point and a simulated tap
            // drops the pin and starts the address search. If either is null, the let block
            // returns Unit, so the elvis branch is skipped and the camera stays where it is.
            if (it.lat != null && it.lon != null) {
                val point = Point(it.lat!!, it.lon!!)
                map.move(
                    CameraPosition(
                        point,
                        13f,
                        map.cameraPosition.azimuth,
                        map.cameraPosition.tilt
                    )
                )
                onMapTap(map, point)
            }
        } ?: let {
            // Reached only when there is no argument model: the camera opens here at zoom 10, with
            // no pin and no search.
            val point = Point(55.756079, 37.619766)
            map.move(
                CameraPosition(
                    point,
                    10f,
                    map.cameraPosition.azimuth,
                    map.cameraPosition.tilt
                )
            )
        }

    }

    /**
     * Outcomes other than Failure and Success are ignored, so the saving animation stays until one
     * of those arrives.
     */
    private fun onSaveOutcome(outcome: Outcome<*>) {
        when (outcome) {
            is Outcome.Failure -> onEndLoading(outcome.e)
            is Outcome.Success -> onEndLoading(null)
            else -> {
            }
        }
    }

    private fun onSearchResult(map: com.yandex.mapkit.map.Map, outcome: Outcome<*>) {
        when (outcome) {
            is Outcome.Failure -> {
                // For query errors only an HTTP 404 cause shows the pin's error state; any other
                // cause inside a QueryGeoException shows nothing. Other errors get the
                // no-connection dialog or a snackbar.
                if (outcome.e is FilterGeoViewModel.QueryGeoException) {
                    ((outcome.e as FilterGeoViewModel.QueryGeoException).throwable as? HttpServerRequestException)
                        ?.takeIf { it.code == 404 }
                        ?.run {
                            binding.viewPinPickLocationOnMap.setErrorState()
                            binding.viewPinPickLocationOnMap.show()
                        }
                } else {
                    val error = outcome.e
                    if (error.shouldShowNoInternetConnection()) {
                        showNoInternetConnectionDialog { }
                    } else {
                        error.makeSnackbarToUser(binding.toolbar)
                    }
                }
            }

            is Outcome.Success -> {
                val result = outcome.data as FilterGeoViewModel.WrappedResult
                // Exact double comparison with the last tap. For example, if the user taps A and
                // then B before A's result returns, A's result does not change the pin view.
                val isQuerySameAsSelectedPoint = (pickedPoint?.latitude == result.lat) && (pickedPoint?.longitude
                        == result.lon)
                pickedObjectByUser = result.data
                if (isQuerySameAsSelectedPoint) {
                    if (result.data != null) {
                        val point = Point(result.lat, result.lon)
                        // Shows the city, falling back to the title, plus street and house, then
                        // recenters the camera while keeping zoom, azimuth and tilt.
                        binding.viewPinPickLocationOnMap.setAddress(
                            result.data?.address?.city ?: result.data.title,
                            result.data?.address?.getStreetNumberAndHouse()
                        )
                        map.move(
                            CameraPosition(
                                point,
                                map.cameraPosition.zoom,
                                map.cameraPosition.azimuth,
                                map.cameraPosition.tilt
                            )
                        )
                    } else {
                        // A null result for the current point shows the error state, and saving
                        // then does nothing because pickedObjectByUser is null.
                        binding.viewPinPickLocationOnMap.setErrorState()
                    }
                }
            }

            else -> {
            }
        }
    }



    fun saveSelectedLocation() {
        // Saves only when no save is running and the last result reports coordinates; the non-null
        // assertions on lat and lon rely on that check.
        if (!isLocationSaveInProgress && pickedObjectByUser
                ?.hasCoordinates() == true
        ) {
            onStartLoading()
            metricaReporter.sendReport(LocationReport(LocationSource.PROFILE))
            mapLocationViewModel.updateLocation(pickedObjectByUser!!.lat!!, pickedObjectByUser!!.lon!!, isLocationSaveInProgress)
        }
    }

    /**
     * Wired to the pin view's remove listener; it drops the result and the pin but is ignored
     * during a save.
     */
    fun resetPickedState() {
        if (!isLocationSaveInProgress) {
            pickedObjectByUser = null
            binding.viewPinPickLocationOnMap.hide()
            mapLayer?.clear()
        }
    }
}
