/*
 * Shows a searchable list of cities, loaded through the activity-scoped CitiesViewModel, and lets
 * the user save one to AppPreferences. While loading, the search field and accept button stay
 * disabled. A successful load fills allData, enables search and submits copies to CityAdapter,
 * while a failure offers a retry dialog or shows a snackbar. Typing filters allData by name, and
 * touching an item records pickedCity, redraws the rows and arms the accept button.
 */
package cyvizo.worker.ui.home.cities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentCitiesListBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.enable
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.home.CitiesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CitiesPickFragment : BaseFragment(R.layout.fragment_cities_list) {

    private lateinit var binding: FragmentCitiesListBinding

    private val viewModel: CitiesViewModel by activityViewModel()
    /**
     * Full list from the last successful load; every search filters this list, never filteredData.
     */
    private val allData = ArrayList<CityAdapterWrapper>()
    private val filteredData = ArrayList<CityAdapterWrapper>()
    private val preferences by inject<AppPreferences>()

    /**
     * Compared to each row by city name in the adapter's predicate, so a picked city stays picked
     * after filtering rebuilds the list.
     */
    private var pickedCity: CityAdapterWrapper? = null

    private fun loadData() {
        binding.citiesLoadingAnimation.show()
        viewModel.getCities()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentCitiesListBinding.bind(view)

        // An item counts as picked when its city name matches the currently picked one
        val adapter = CityAdapter(requireContext()) {
            it.city.name == pickedCity?.city?.name
        }

        // notifyDataSetChanged is needed because picked state comes from the predicate, not the
        // list items, so submitList alone would not redraw rows. Each touch replaces the accept
        // listener, so only the most recent wrapper is saved.
        adapter.onTouch = { wrapper ->
            pickedCity = wrapper
            adapter.notifyDataSetChanged()
            binding.btnAcceptCity.enable()
            binding.btnAcceptCity.setSingleClickListener {
                preferences.city = wrapper.city
                requireActivity().onBackPressed()
            }
        }

        binding.citiesListHeader.setBackClickListener { navigator().popFragment() }
        binding.edtCity.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nop
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nop
            }

            // The query is trimmed and matched ignoring case, so " ber" keeps "Berlin". Each
            // matching wrapper is copied with that query.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    filteredData.clear()
                    filteredData.addAll(allData.filter {
                        it.city.name.contains(s.toString().trim(), true)
                    })
                    adapter.submitList(filteredData.map {
                        it.copy(query = s.toString().trim())
                    })
                } else {
                    // An empty or blank query restores the full list, with the query cleared on
                    // every item.
                    filteredData.clear()
                    filteredData.addAll(allData)
                    adapter.submitList(allData.map { it.copy(query = null) })
                }
            }
        })

        binding.rvCities.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCities.adapter = adapter
        // Search stays off until cities arrive, and accept stays off until an item is touched.
        binding.edtCity.disable()
        binding.btnAcceptCity.disable()

        loadData()
        // The animation is hidden for every outcome, including the ones that fall into the empty
        // branch.
        viewModel.citiesEmitter.observe(viewLifecycleOwner) { outcome ->
            binding.citiesLoadingAnimation.hide()
            when (outcome) {
                is Outcome.Success -> {
                    binding.edtCity.enable()
                    allData.clear()
                    // The first two entries in the returned order (index 0 and 1) are marked as
                    // primary.
                    allData.addAll(outcome.data.mapIndexed { index, model ->
                        CityAdapterWrapper(
                            query = null,
                            city = model,
                            isCityPrimary = index == 0 || index == 1
                        )
                    })
                    // Copies are submitted rather than allData itself, so the adapter receives new
                    // item instances.
                    adapter.submitList(allData.map { it.copy() })
                }
                is Outcome.Failure -> {
                    if (outcome.e.shouldShowNoInternetConnection()) {
                        // Retry dismisses the dialog and calls loadData, which shows the animation
                        // again before requesting the cities.
                        showNoInternetConnectionDialog {
                            it.dismiss()
                            loadData()
                        }
                    } else outcome.e.makeSnackbarToUser(binding.rvCities)
                }
                else -> {
                    // nop
                }
            }
        }
    }

}
