/*
 * Runs the onboarding screen by drawing state from OnBoardingViewModel and turning each user
 * action into an OnBoardingIntent. onViewCreated binds the layout, sends InitScreen, then collects
 * two flows tied to the view lifecycle: UI state redraws address suggestions, spec chips,
 * citizenship options, loading flags and errors, while side effects handle leaving the screen.
 * Text edits, suggestion picks, chip removal, citizenship taps and location detection each become
 * an intent. Base-class callbacks for permission grants and geolocation updates are also forwarded
 * as intents. The view model owns the state, so chip and citizenship views are rebuilt from each
 * emission.
 */
package cyvizo.worker.ui.onboarding.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.google.android.flexbox.FlexboxLayout.LayoutParams
import cyvizo.worker.R
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.databinding.FragmentOnboardingBinding
import cyvizo.worker.domain.models.profile.CitizenshipTypeModel
import cyvizo.worker.ui.auth.LoginRootActivity
import cyvizo.worker.ui.base.BaseGeolocationFragment
import cyvizo.worker.ui.common.models.toPlaneString
import cyvizo.worker.ui.filter.main.AddressAdapter
import cyvizo.worker.ui.onboarding.model.ISpecModel
import cyvizo.worker.ui.onboarding.spec.SearchSpecFragment
import cyvizo.worker.ui.view.home.ViewSingleCitizenshipInOnboarding
import cyvizo.worker.ui.view.home.ViewSingleSpecFilter
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.onDone
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingFragment : BaseGeolocationFragment(R.layout.fragment_onboarding) {

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentOnboardingBinding
    private val viewModel: OnBoardingViewModel by viewModel()
    /**
     * Stays null until onViewCreated creates it after the collectors are launched, so every use
     * goes through a safe call and an early emission skips setData.
     */
    internal var adapter: AddressAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentOnboardingBinding.bind(view)
        // Sent before any collector or listener is attached.
        viewModel.uiAction(OnBoardingIntent.InitScreen)

        // The button stays disabled until a state emission sets it from isNextButtonEnable.
        binding.btnSendRequest.isEnable = false

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateEmitter.collect {
                // The suggestion list is replaced on every emission, not merged.
                adapter?.setData(it.addressList)

                // A blank address, or one equal to the field text, leaves the field as typed.
                // setText also fires the TextWatcher below, so the view model receives this text
                // back as UpdateAddressText.
                if (!it.addressString.isNullOrBlank() &&
                    binding.edtOnBoardingSearchLocation.text.toString() != it.addressString
                ) {
                    binding.edtOnBoardingSearchLocation.setText(it.addressString)
                }


                setSpecViewList(it.selectedSpecList)

                binding.btnSendRequest.isLoading = it.isNextButtonLoading
                binding.filteringAnimationView.isVisible = it.isAddressLoading
                binding.btnSendRequest.isEnable = it.isNextButtonEnable


                // Even when the state still says loading, a non-blank error turns both indicators
                // off. A toast appears on each emission whose errorMessage resolves to non-blank
                // text.
                val message = it.errorMessage?.toPlaneString(requireContext())
                if (!message.isNullOrBlank()) {
                    binding.btnSendRequest.isLoading = false
                    binding.filteringAnimationView.isGone = true
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }

                setCitizenshipViewList(it.selectedCitizenship)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffectEmitter.collect {
                when (it) {
                    is OnBoardingSideEffect.Empty -> Unit
                    is OnBoardingSideEffect.NavigationBack -> {
                        // The button is hidden before the screen is left.
                        binding.btnSendRequest.isGone = true
                        handleBackPress()
                    }

                }
            }
        }

        binding.imgHeaderBack.setOnClickListener {
            viewModel.uiAction(OnBoardingIntent.PressedBack)
        }

        binding.btnSendRequest.setSingleClickListener {
            viewModel.uiAction(OnBoardingIntent.PressedNextButton)
        }

        binding.edtName.onDone {
            hideKeyboard()
        }

        binding.edtOnBoardingSearchLocation.onDone {
            hideKeyboard()
        }

        // The suggestion dropdown opens only once at least three characters are typed.
        binding.edtOnBoardingSearchLocation.threshold = 3
        adapter = AddressAdapter(requireContext())
        binding.edtOnBoardingSearchLocation.setAdapter(adapter)
        // The view model gets PressedLocationItem first. setText then fires the TextWatcher, so
        // UpdateAddressText with the formatted address follows.
        binding.edtOnBoardingSearchLocation.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            adapter?.getItem(position)?.let {
                viewModel.uiAction(OnBoardingIntent.PressedLocationItem(it))
                binding.edtOnBoardingSearchLocation.setText(it.addressToString())
                hideKeyboard()
            }
        }
        binding.edtOnBoardingSearchLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every change, including setText calls made by this fragment.
                viewModel.uiAction(OnBoardingIntent.UpdateAddressText(s.toString()))
            }
        })
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.uiAction(OnBoardingIntent.UpdateNameText(s.toString()))
            }
        })

        // On return, selected specs are reloaded through onHiddenChanged.
        binding.edtSpec.setSingleClickListener {
            navigator().pushFragment(SearchSpecFragment())
        }

        // Three cases: no permission asks for it; permission with location services off shows a
        // dialog; both present clear the old suggestions and start a location lookup.
        binding.btnDetectMyLocation.setSingleClickListener {
            if (hasGeolocationPermissions()) {
                if (isGeoLocationServiceEnabled(requireContext())) {
                    adapter?.setData(emptyList())
                    viewModel.uiAction(OnBoardingIntent.PressedFindCurrentLocation)
                } else {
                    showGeoServiceDisabledDialog(requireActivity())
                }
            } else {
                requestGeolocationPermissions()
            }
        }
    }

    /**
     * The lookup starts after a grant without another tap, and without the location-services check
     * the button performs.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        viewModel.uiAction(OnBoardingIntent.PressedFindCurrentLocation)
    }

    /**
     * Each time the fragment becomes visible again, the view model reloads the spec list, and its
     * next emission reaches setSpecViewList.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.uiAction(OnBoardingIntent.UpdateSpecList)
        }
    }

    /**
     * startHome is called only when the host is LoginRootActivity; the base handling runs for any
     * host.
     */
    override fun handleBackPress(): Boolean {
        (requireActivity() as? LoginRootActivity)?.startHome()
        return super.handleBackPress()
    }

    override fun onGeoLocationChanged(latLng: AppLatLng) {
        super.onGeoLocationChanged(latLng)
        viewModel.uiAction(OnBoardingIntent.GeoLocationChanged(latLng))
    }

    /**
     * Clears the container, then adds one chip per spec in list order, so an empty list leaves it
     * empty. Cancelling hides the chip at once, then sends RemoveSpec, and the next emission
     * rebuilds the chips from the updated list.
     */
    private fun setSpecViewList(selectedSpecs: List<ISpecModel>) {
        binding.rootCard.removeAllViews()

        selectedSpecs.forEach { spec ->
            binding.rootCard.addView(
                ViewSingleSpecFilter(requireContext()).apply {
                    withData(
                        spec,
                        object : ViewSingleSpecFilter.ISpecCancelListener {
                            override fun onCancel(spec: ISpecModel) {
                                setVisibility(View.GONE)
                                viewModel.uiAction(OnBoardingIntent.RemoveSpec(spec))
                            }
                        },
                    )
                },
                LayoutParams(LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { topMargin = 8.dp; rightMargin = 8.dp }),
            )
        }
    }

    /**
     * Builds one view per entry from getCorrectOnboardingOrder and marks as active only the one
     * equal to selected. A null selection leaves none active, and a tap sends that entry as
     * PressedCitizenshipItem.
     */
    private fun setCitizenshipViewList(selected: CitizenshipTypeModel?) {
        binding.flCitizenship.removeAllViews()
        CitizenshipTypeModel.getCorrectOnboardingOrder().forEach {
            binding.flCitizenship.addView(
                ViewSingleCitizenshipInOnboarding(requireContext()).apply {
                    withData(it)
                    isActive = it == selected
                    setOnClickListener { _ ->
                        viewModel.uiAction(OnBoardingIntent.PressedCitizenshipItem(it))
                    }
                },
                LayoutParams(
                    LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        // Top and right margins of 8 dp space the items apart when the flex
                        // container wraps them onto new rows.
                        topMargin = 8.dp
                        rightMargin = 8.dp
                    },
                ),
            )
        }
    }
}
