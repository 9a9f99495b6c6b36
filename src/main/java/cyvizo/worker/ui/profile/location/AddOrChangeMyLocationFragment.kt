/*
 * Lets the user choose and save a location by typing an address with autocomplete suggestions, by
 * using the device's current position, or by opening a map picker. Each text change sends a
 * geocoder search through the fragment-scoped FilterGeoViewModel, whose results fill the
 * AddressAdapter dropdown; tapping a suggestion stores it in pickedData and enables Done. The
 * current-position button takes a cached fix or waits up to three seconds for one, then runs a
 * reverse lookup whose result fills the field. Done hands pickedData's coordinates to the
 * activity-scoped MyLocationViewModel, and the save outcome closes the screen or shows an error.
 */
package cyvizo.worker.ui.profile.location

import app.analytics.events.LocationReport
import app.analytics.events.LocationSource
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import cyvizo.worker.R
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.databinding.FragmentAddOrChangeLocationBinding
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.base.BaseGeolocationFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.filter.main.AddressAdapter
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.enable
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.onDone
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.viewmodel.filter.FilterGeoViewModel
import cyvizo.worker.viewmodel.profile.MyLocationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Overrides onGeoLocationChanged from BaseGeolocationFragment, which receives position updates;
 * the permission checks and requests used by the current-position button are called from here as
 * well.
 */
class AddOrChangeMyLocationFragment : BaseGeolocationFragment(R.layout.fragment_add_or_change_location) {

    /**
     * geoViewModel lives only as long as this fragment, while locationViewModel is scoped to the
     * activity, so the save emitter outlives this screen and can be shared by other fragments in
     * the same activity.
     */
    private val geoViewModel by viewModel<FilterGeoViewModel>()
    private val locationViewModel by activityViewModel<MyLocationViewModel>()

    private val metricaReporter by inject<MetricaReporter>()

    private lateinit var binding: FragmentAddOrChangeLocationBinding
    private lateinit var adapter: AddressAdapter

    /**
     * Holds the current choice, which may come from the arguments, a tapped suggestion or the
     * reverse-lookup result; Done saves it only when it has coordinates.
     */
    private var pickedData: GeoDataNewModel? = null

    private var waitingDialog: Dialog? = null
    private var isSaveInProgress = false
    /**
     * Arms onGeoLocationChanged so that a position update starts a reverse lookup only after the
     * current-position button was pressed; the callback or the three-second timeout clears it.
     */
    private var waitForLocation = false

    /**
     * Updates that arrive while not armed are ignored; clearing the flag first means only one
     * lookup runs per press. The search field and current-position button stay disabled until
     * onMyLocationOutcome re-enables them.
     */
    override fun onGeoLocationChanged(latLng: AppLatLng) {
        if (waitForLocation) {
            waitForLocation = false
            waitingDialog?.dismiss()
            binding.loadingAnimationView.show()

            hideKeyboard()
            binding.edtOnBoardingSearchLocation.disable()
            binding.btnMyLocation.disable()

            geoViewModel.performSearchByLatLng(latLng.latitude, latLng.longitude)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAddOrChangeLocationBinding.bind(view)

        binding.edtOnBoardingSearchLocation.onDone { hideKeyboard() }

        val dataModel: GeoDataNewModel? = arguments?.getParcelableModel(GEO_DATA_KEY, GeoDataNewModel::class.java)
        pickedData = dataModel

        // The map screen receives the current pickedData, which may be null.
        binding.imgGoToMap.setSingleClickListener {
            navigator().pushFragment(PickLocationOnMapFragment.newInstance(pickedData))
        }

        binding.locationToolbar.setBackClickListener { navigator().popFragment() }

        binding.edtOnBoardingSearchLocation.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(sequence: Editable?) {
                // While a suggestion is being applied, the widget rewrites the text and fires this
                // callback; skipping that case avoids a new search and leaves Done as the
                // item-click listener set it.
                if (!binding.edtOnBoardingSearchLocation.isPerformingCompletion) {
                    geoViewModel.performSyncGeocoderByAddress(sequence.toString().trim())

                    // Done stays enabled only while the lowercased text equals pickedData's
                    // address string, so editing one character after choosing a suggestion
                    // disables it until a suggestion is picked again.
                    if (sequence.toString().lowercase() == pickedData?.addressToString()) {
                        binding.btnDone.enable()
                    } else {
                        binding.btnDone.disable()
                    }
                }
            }
        })

        geoViewModel.searchAddressEmitter.observe(viewLifecycleOwner, ::onAddressesOutcome)
        locationViewModel.saveLocationEmitter.observe(viewLifecycleOwner, ::onSaveOutcome)

        // A tap with no pickedData, or with data whose hasCoordinates() is not true, does nothing;
        // otherwise loading starts, the analytics report is sent, and the save is requested.
        binding.btnDone.setSingleClickListener {
            if (pickedData?.hasCoordinates() == true) {
                onStartLoading()
                metricaReporter.sendReport(LocationReport(LocationSource.PROFILE))
                locationViewModel.updateLocation(pickedData!!.lat!!, pickedData!!.lon!!, true)
            }
        }

        binding.btnMyLocation.setSingleClickListener {
            // Without permission the tap only requests it; the user has to press again after
            // granting it.
            if (!hasGeolocationPermissions()) {
                requestGeolocationPermissions()
            } else {
                val location = ApplicationLocationManager.lastKnownLocation
                // With no cached fix, the flag is armed and a dialog that cannot be dismissed by
                // the user stays up until a position arrives or the delayed check below runs.
                if (location == null) {
                    waitForLocation = true
                    waitingDialog = CustomDialogCreator.makeDialog(
                        requireContext(),
                        "\u041f\u043e\u043b\u0443\u0447\u0430\u0435\u043c \u0434\u0430\u043d\u043d\u044b\u0435 \u043e \u0432\u0430\u0448\u0435\u043c \u043c\u0435\u0441\u0442\u043e\u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0438",
                        "\u042d\u0442\u043e \u043c\u043e\u0436\u0435\u0442 \u0437\u0430\u043d\u044f\u0442\u044c \u043d\u0435\u0441\u043a\u043e\u043b\u044c\u043a\u043e \u0441\u0435\u043a\u0443\u043d\u0434...",
                        null,
                        null
                    ).apply {
                        cancelable(false)
                        cancelOnTouchOutside(false)
                    }
                    // Stop waiting for a location fix after 3 seconds
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The delayed task is never cancelled, so isAdded guards against touching
                        // views after the fragment is gone. If a fix arrived in time,
                        // waitForLocation is already false and no message is shown.
                        if (isAdded) {
                            if (waitingDialog?.isShowing == true) {
                                waitingDialog?.dismiss()
                            }
                            if (waitForLocation) {
                                waitForLocation = false
                                Snackbar.make(
                                    binding.btnDone,
                                    "\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0438\u0442\u044c \u0442\u0435\u043a\u0443\u0449\u0435\u0435 \u043c\u0435\u0441\u0442\u043e\u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435",
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        }
                    }, 3000)
                } else {
                    // The flag is set before the direct call so that the guard in
                    // onGeoLocationChanged lets the cached fix through.
                    waitForLocation = true
                    onGeoLocationChanged(location)
                }
            }
        }

        geoViewModel.searchByMyAddressEmitter.observe(viewLifecycleOwner, ::onMyLocationOutcome)

        // The dropdown opens only after three characters, although the TextWatcher still starts a
        // search on every change.
        binding.edtOnBoardingSearchLocation.threshold = 3
        adapter = AddressAdapter(requireContext())
        binding.edtOnBoardingSearchLocation.setAdapter(adapter)
        binding.edtOnBoardingSearchLocation.setOnItemClickListener { _, _, position, _ ->
            pickedData = adapter.getItem(position)
            binding.btnDone.enable()
        }
        binding.edtOnBoardingSearchLocation.setOnItemClickListener { _, _, position, _ ->
            pickedData = adapter.getItem(position)
            binding.btnDone.enable()
        }

        val passedData: GeoDataNewModel? = arguments?.getParcelableModel(GEO_DATA_KEY, GeoDataNewModel::class.java)
        pickedData = passedData

        // setText fires the TextWatcher and starts a search immediately; Done is then enabled
        // explicitly because the text was taken from the chosen model.
        if (passedData != null) {
            pickedData = passedData
            binding.edtOnBoardingSearchLocation.setText(passedData.addressToString())
            binding.btnDone.enable()
        }
    }

    /**
     * Controls are re-enabled before branching, so both success and failure leave the field and
     * buttons usable.
     */
    private fun onMyLocationOutcome(outcome: Outcome<*>) {
        binding.btnMyLocation.enable()
        binding.edtOnBoardingSearchLocation.enable()
        binding.loadingAnimationView.hide()

        when (outcome) {
            is Outcome.Failure -> {
                if (outcome.e.shouldShowNoInternetConnection()) {
                    showNoInternetConnectionDialog { }
                } else {
                    outcome.e.makeSnackbarToUser(binding.btnDone)
                }
            }

            is Outcome.Success -> {
                // The result replaces pickedData even when it lacks coordinates; in that case the
                // text is left unchanged and a message is shown, but Done is still enabled below.
                val data = outcome.data as GeoDataNewModel?
                pickedData = data
                if (data?.lat != null && data.lon != null) {
                    if (pickedData?.lat == data.lat && pickedData?.lon == data.lon) {
                        binding.edtOnBoardingSearchLocation.setText(data.addressToString())
                    }
                } else {
                    Snackbar.make(
                        binding.btnDone,
                        "\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0438\u0442\u044c \u0442\u0435\u043a\u0443\u0449\u0435\u0435 \u043c\u0435\u0441\u0442\u043e\u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
            else -> {}
        }
        binding.btnDone.enable()
    }


    /**
     * Any result other than success empties the adapter so stale suggestions disappear.
     */
    private fun onAddressesOutcome(outcome: Outcome<*>) {
        if (outcome is Outcome.Success) {
            val data = outcome.data as List<GeoDataNewModel>
            adapter.setData(data)
        } else {
            adapter.setData(listOf())
        }
    }

    /**
     * Outcome variants other than Failure and Success are ignored, leaving the loading state
     * untouched.
     */
    private fun onSaveOutcome(outcome: Outcome<*>) {
        if (outcome is Outcome.Failure) {
            onEndLoading(error = outcome.e)
        } else if (outcome is Outcome.Success) {
            onEndLoading(null)
        }
    }

    /**
     * Locks input and shows the animation for the save; onEndLoading undoes each step.
     */
    private fun onStartLoading() {
        isSaveInProgress = true
        binding.loadingAnimationView.show()
        binding.btnDone.disable()
        hideKeyboard()
        binding.edtOnBoardingSearchLocation.disable()
    }

    private fun onEndLoading(error: Throwable?) {
        isSaveInProgress = false
        binding.btnDone.enable()
        binding.loadingAnimationView.hide()
        binding.edtOnBoardingSearchLocation.enable()

        // A successful save pops this screen; errors keep it open with the controls usable for
        // another attempt.
        if (error == null) {
            navigator().popFragment()
        } else {
            if (error.shouldShowNoInternetConnection()) {
                showNoInternetConnectionDialog { }
            } else {
                error.makeSnackbarToUser(binding.btnDone)
            }
        }
    }

    companion object {

        const val GEO_DATA_KEY = "data"

        /**
         * When geoDataModel is null no arguments are set, so the reads in onViewCreated give null,
         * pickedData starts empty and Done is not enabled.
         */
        fun newInstance(geoDataModel: GeoDataNewModel?) =
            AddOrChangeMyLocationFragment().apply {
                if (geoDataModel != null) arguments = bundleOf(GEO_DATA_KEY to geoDataModel)
            }
    }
}
