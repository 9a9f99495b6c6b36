/*
 * Shows the user's saved location on a profile screen. If the stored profile has coordinates, it
 * shows a spinner, disables the add button and asks the shared view model to resolve them to an
 * address. The observed result then either fills the city block or falls back to the add button.
 * Tapping the city block pushes the add-or-change screen with the resolved data, and tapping the
 * add button pushes it with null. A successful save reported by the same view model reruns the
 * lookup, so the shown location is refreshed.
 */
package cyvizo.worker.ui.profile.location

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.databinding.FragmentMyLocationRootBinding
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.enable
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.viewmodel.profile.MyLocationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MyLocationRootFragment : BaseFragment(R.layout.fragment_my_location_root) {

    private lateinit var binding: FragmentMyLocationRootBinding
    /**
     * Scoped to the activity rather than this fragment, so its emitters outlive this view and
     * other fragments in the activity can obtain the same instance.
     */
    private val viewModel: MyLocationViewModel by activityViewModel()
    private val userDataHolder: UserDataHolder by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMyLocationRootBinding.bind(view)
        setupObservers()
        setupLocation()
        binding.btnAddLocation.setSingleClickListener { onAddLocationClick(it) }
        binding.toolbar.setBackClickListener { onBackClick() }
    }

    private fun setupObservers() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and a recreated view attaches fresh ones.
        viewModel.usersAddressEmitter.observe(viewLifecycleOwner) { onUsersAddressOutcome(it) }
        viewModel.saveLocationEmitter.observe(viewLifecycleOwner) { onSaveLocationOutcome(it) }
    }

    private fun setupLocation() {
        // A missing profile and a profile without a location both lead to the empty state.
        val userLocation = userDataHolder.getUserProfile()?.location
        if (userLocation == null) {
            clearLocation()
        } else {
            // The add button stays disabled while the lookup runs; onUsersAddressOutcome
            // re-enables it and hides the spinner on success and on failure alike.
            binding.btnAddLocation.disable()
            binding.loadingAnimationView.show()
            viewModel.getCurrentUserLocation(userLocation.lat, userLocation.lon)
        }
    }

    /**
     * Empty state: the add button is visible and the picked-city block is hidden.
     */
    private fun clearLocation() {
        with(binding) {
            btnAddLocation.show()
            llPickedCityBlock.hide()
            btnAddLocation.setSingleClickListener { onAddLocationClick(it) }
        }
    }

    fun onUsersAddressOutcome(result: Outcome<GeoDataNewModel?>) {
        with(binding) {
            btnAddLocation.enable()
            loadingAnimationView.hide()
            when (result) {
                is Outcome.Success -> {
                    val geoDataNew: GeoDataNewModel? = result.data
                    if (geoDataNew == null) {
                        clearLocation()
                    } else {
                        // The listener captures this Success result, so the cast in
                        // onPickedCityClick holds and the edit screen receives the same non-null
                        // model.
                        llPickedCityBlock.setSingleClickListener { onPickedCityClick(result, it) }
                        val cityName = geoDataNew.address.city
                        // A resolved address without a city counts as no location: city null shows
                        // the add button even though coordinates exist.
                        if (cityName != null) {
                            setLocation(
                                cityName,
                                geoDataNew.address.getStreetNumberAndHouse()
                            )
                        } else {
                            clearLocation()
                        }
                    }
                }
                else -> {
                    // Any outcome other than Success is cast to Failure. Neither block is changed
                    // here, so whatever was shown before stays visible.
                    val error = (result as Outcome.Failure).e
                    if (error.shouldShowNoInternetConnection()) {
                        showNoInternetConnectionDialog { onNoInternetDialogDismissed(it) }
                    } else {
                        error.makeSnackbarToUser(btnAddLocation)
                    }
                }
            }
        }
    }

    private fun setLocation(location: String, address: String?) {
        when {
            // Both null and "" hide the street line instead of showing an empty one.
            address.isNullOrEmpty() -> {
                binding.tvCityAddress.hide()
            }
            else -> {
                binding.tvCityAddress.text = address
                binding.tvCityAddress.show()
            }
        }
        binding.llPickedCityBlock.show()
        binding.btnAddLocation.hide()
        binding.tvCityName.text = location
    }

    private fun onPickedCityClick(result: Outcome<GeoDataNewModel?>, view: View) {
        val geoDataNew = (result as Outcome.Success).data
        navigator().pushFragment(AddOrChangeMyLocationFragment.newInstance(geoDataNew))
    }

    fun onAddLocationClick(view: View) {
        navigator().pushFragment(AddOrChangeMyLocationFragment.newInstance(null))
    }

    fun onSaveLocationOutcome(result: Outcome<*>) {
        with(binding) {
            // Only a successful save triggers a fresh lookup; other save outcomes leave the screen
            // as it is.
            if (result is Outcome.Success) {
                setupLocation()
            }
        }
    }

    // Dismissing the no-connection dialog needs no further action.
    private fun onNoInternetDialogDismissed(dialog: DialogInterface) {
    }

    private fun onBackClick() {
        navigator().popFragment()
    }
}
