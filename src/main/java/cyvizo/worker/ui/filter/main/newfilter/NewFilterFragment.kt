/*
 * A job filter screen that keeps no filter state of its own: every tap, text edit, slider release
 * and result from another screen becomes a NewFilterAction sent to NewFilterViewModel. The view
 * model's state and side effects come back through orbit's observe. handleState redraws the whole
 * screen from each state, and handleSideEffect navigates or shows an error. The binding is
 * inflated in onCreateView and used by every later method. The address adapter is created in
 * onViewCreated before observing starts, so state updates can fill it.
 */
package cyvizo.worker.ui.filter.main.newfilter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener

import com.google.android.material.slider.Slider

import java.lang.ref.WeakReference


import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentRootFilterBinding
import cyvizo.worker.domain.models.common.BrandModel
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.domain.models.filter.FilterDateModel.DateVariants
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.filter.main.AddressAdapter
import cyvizo.worker.ui.filter.main.calendar.core.SelectedDateRangeModel
import cyvizo.worker.ui.filter.main.newfilter.models.FilterRadiusType
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterAction
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import cyvizo.worker.ui.view.filter.ViewSingleBrandInFilter
import cyvizo.worker.ui.view.filter.ViewSingleDocumentGroupInFilter
import cyvizo.worker.ui.view.filter.ViewTagInFilter
import cyvizo.worker.utils.extensions.checkIfAttached
import cyvizo.worker.utils.extensions.getArrayList
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.jobDurationListToString
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.setUiText
import cyvizo.worker.utils.map.PinUtils

class NewFilterFragment : BaseFragment(R.layout.fragment_root_filter) {

    /**
     * Assigned only in onCreateView; being lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentRootFilterBinding

    /**
     * Koin's viewModel delegate resolves the instance lazily on first use, here inside the click
     * listeners and observe.
     */
    private val viewModel: NewFilterViewModel by viewModel()
    /**
     * Nullable because it is created only in onViewCreated; handleState reaches it through a safe
     * call, and the item click listener through !!.
     */
    private var adapter: AddressAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRootFilterBinding.inflate(inflater, container, false)
        // Sets the slider range to 1–50 km; handleState later moves the thumb to valueTo (50)
        // whenever no radius is selected.
        binding.contentGeo.sliderRadius.apply {
            valueFrom = 1f
            valueTo = 50f
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners below only send actions and never change views directly; what the user
        // sees changes only when the view model emits a new state into handleState.
        binding.imgCloseFilterView.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.BackButtonPressed)
        }
        binding.imgFavoriteFilterView.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.SaveFilterPressed)
        }
        binding.llSelectSpecs.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.SelectSpecPressed)
        }
        binding.contentBrand.brandHeaderContainer.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.SelectBrandPressed)
        }
        binding.checkShowOnlyActiveJobs.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.OnlyActiveJobsSwitched)
        }
        binding.checkCouldReserveOnline.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.ReserveOnlineSwitched)
        }
        binding.checkRecommendedJobs.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.RecommendedJobsSwitched)
        }
        // The same companion instances label these chips, are sent in DateContainerPressed, and
        // are looked up in state.pickedPreselectedDates to decide which chip is active.
        binding.dateContainerToday.withText(todayModel)
        binding.dateContainerTomorrow.withText(tomorrowModel)
        binding.dateContainerNextWeek.withText(nextWeekModel)
        binding.llCalendar.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.CalendarPressed)
        }
        binding.dateContainerToday.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.DateContainerPressed(todayModel))
        }
        binding.dateContainerTomorrow.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.DateContainerPressed(tomorrowModel))
        }
        binding.dateContainerNextWeek.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.DateContainerPressed(nextWeekModel))
        }
        binding.btnApplyFilters.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.ApplyButtonPressed)
        }
        binding.btnResetFilters.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.ResetPressed)
        }
        // Sends the DATE_RANGE model without dates; the actual range is shown from
        // state.dateRangeModel.
        binding.dateContainerCustom.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.DateContainerPressed(dateCustomModel))
        }
        binding.contentGeo.edtFilterSearchLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Edits made by handleState's setText also pass through here, so the equality check in
            // handleState keeps the state text from being echoed back.
            override fun afterTextChanged(s: Editable?) {
                // When the user picks a suggestion, the field rewrites its text while
                // isPerformingCompletion is true. Skipping that edit keeps the picked text from
                // being sent as a new query, because the item click listener handles the pick
                // instead.
                if (binding.contentGeo.edtFilterSearchLocation.isPerformingCompletion.not()) {
                    viewModel.uiAction(NewFilterAction.UpdateAddressText(s.toString()))
                }
            }
        })
        binding.contentGeo.llCurrentGeo.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.FindCurrentLocationPressed)
        }
        adapter = AddressAdapter(requireContext())
        binding.contentGeo.edtFilterSearchLocation.setAdapter(adapter)
        // pos indexes into the adapter created just above; the !! relies on that assignment having
        // happened.
        binding.contentGeo.edtFilterSearchLocation.setOnItemClickListener { _, _, pos, _ ->
            val geoData = adapter!!.getItem(pos)
            viewModel.uiAction(NewFilterAction.LocationItemPressed(geoData))
            hideKeyboard()
        }
        binding.contentGeo.btnApplyGeo.setSingleClickListener {
            viewModel.uiAction(NewFilterAction.SaveLocationButtonPressed)
        }
        // The radius is sent only once the user releases the slider
        binding.contentGeo.sliderRadius.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = Unit

            override fun onStopTrackingTouch(slider: Slider) {
                // toInt truncates, so a release at 12.7 sends 12.
                viewModel.uiAction(NewFilterAction.NewRadiusSelected(slider.value.toInt()))
            }
        })
        // Observing is tied to viewLifecycleOwner, so states and side effects reach only the
        // current view, which handleState and handleSideEffect both touch through binding.
        viewModel.observe(viewLifecycleOwner, state = ::handleState, sideEffect = ::handleSideEffect)
        setResultListeners()
    }

    /**
     * The request keys and bundle keys must match the strings that the spec, brand and calendar
     * screens use when they set their results.
     */
    private fun setResultListeners() {
        setFragmentResultListener(
            "KEY_RESULT_FILTER_SPEC_LIST"
        ) { _, bundle ->
            val specList = bundle.getArrayList("KEY_BUNDLE_FILTER_SPEC_LIST", SpecModel::class.java)
            viewModel.uiAction(NewFilterAction.NewSpecListSelected(specList))
        }
        setFragmentResultListener(
            "KEY_RESULT_FILTER_BRAND_LIST"
        ) { _, bundle ->
            val selectedBrandList = bundle.getArrayList("KEY_BUNDLE_FILTER_BRAND_LIST", BrandModel::class.java)
            viewModel.uiAction(NewFilterAction.NewBrandListSelected(selectedBrandList))
        }
        setFragmentResultListener(
            "SELECTED_FILTER_DATE_RESULT_KEY"
        ) { _, bundle ->
            val selectedDates = bundle.getParcelableModel(
                "SELECTED_FILTER_DATE_BUNDLE_KEY",
                SelectedDateRangeModel::class.java
            )
            // A date result without a model is ignored; otherwise the range is paired with the
            // DATE_RANGE model so the view model can mark the custom chip.
            if (selectedDates != null) {
                viewModel.uiAction(NewFilterAction.NewDateRange(selectedDates, dateCustomModel))
            }
        }
    }

    /**
     * As an expression body the when must be exhaustive, so any new side effect type needs a
     * branch here before this compiles.
     */
    private fun handleSideEffect(sideEffect: NewFilterSideEffect) = when (sideEffect) {
        is NewFilterSideEffect.Navigation -> navigator().pushFragment(sideEffect.destination)
        NewFilterSideEffect.NavigationBack -> navigator().popFragment()
        is NewFilterSideEffect.SnackBar -> showError(sideEffect.throwable, repeatView = binding.llButtonsContainer)
    }

    /**
     * Runs on every emitted state and redraws each element from it. Dynamic containers are cleared
     * and rebuilt, so their click listeners always capture items from the latest state.
     */
    private fun handleState(state: NewFilterState) {
        binding.flJobDurationContainer.removeAllViews()
        state.jobDurationList.forEach { item ->
            val duration = ViewTagInFilter(requireContext())
            duration.updateActive(item.isSelected, false)
            duration.setOnClickListener {
                viewModel.uiAction(NewFilterAction.DurationPressed(item))
            }
            duration.withText(item.durationInterval.jobDurationListToString())
            binding.flJobDurationContainer.addView(duration)
        }
        // The outline heart shows only when there are filters to save and no save is in progress;
        // the animation takes its place while loading, and the filled heart follows isFilterSaved
        // on its own.
        binding.imgFavoriteFilterView.isVisible = state.hasFilters &&  state.isHeartLoading.not()
        binding.checkFilterExistsAnimationView.isVisible = state.isHeartLoading
        binding.imgFavoriteFilterFilledView.isVisible = state.isFilterSaved
        // Comparing first avoids a setText that would reset the cursor and fire the watcher with
        // text the state already holds.
        if (binding.contentGeo.edtFilterSearchLocation.text.toString() != state.addressString) {
            binding.contentGeo.edtFilterSearchLocation.setText(state.addressString)
        }
        binding.contentGeo.llCurrentGeo.isVisible = state.isLocationLoading.not()
        binding.contentGeo.llCurrentGeoLoading.isVisible = state.isLocationLoading
        binding.dateContainerToday.updateActive(state.pickedPreselectedDates.contains(todayModel))
        binding.dateContainerTomorrow.updateActive(state.pickedPreselectedDates.contains(tomorrowModel))
        binding.dateContainerNextWeek.updateActive(state.pickedPreselectedDates.contains(nextWeekModel))
        binding.dateContainerNextWeek.updateActive(state.pickedPreselectedDates.contains(nextWeekModel))
        // The custom chip's label is refreshed only when a range exists; when none exists the chip
        // is hidden below, with isInvisible keeping its layout space.
        state.dateRangeModel?.let {
            val dateCustomText = FilterDateModel(
                FilterDateModel.DateVariants.DATE_RANGE,
                it.start,
                it.end
            )
            binding.dateContainerCustom.withText(dateCustomText)
        }
        // The custom chip is active when any picked date has the DATE_RANGE variant, whatever its
        // start and end.
        binding.dateContainerCustom.updateActive(
            state.pickedPreselectedDates.firstOrNull { it.dateVariants == FilterDateModel.DateVariants.DATE_RANGE } != null
        )
        binding.dateContainerCustom.isInvisible = state.dateRangeModel == null
        binding.shapeCircle.isVisible = state.selectedSpecList.isNotEmpty()
        binding.txtSelectedCount.isVisible = state.selectedSpecList.isNotEmpty()
        binding.txtSelectedCount.text = state.selectedSpecList.size.toString()
        // For specs A and B the join gives "A • B • ", and removeSuffix trims it to "A • B".
        binding.txtAllSpecsLabel.text = if (state.selectedSpecList.isEmpty()) {
            getString(R.string.filter_all_specs)
        } else {
            state.selectedSpecList.joinToString(separator = "") { "${it.specName}$SPEC_SEPARATOR" }.removeSuffix(
                SPEC_SEPARATOR
            )
        }
        // A null flag is shown unchecked.
        binding.checkShowOnlyActiveJobs.isChecked = state.isActive ?: false
        binding.checkCouldReserveOnline.isChecked = state.isOnlineReservation ?: false
        binding.checkRecommendedJobs.isChecked = state.isRecommended ?: false
        adapter?.setData(state.locationItemList)
        binding.flexBoxDocuments.removeAllViews()
        // One chip per DocumentGroupType constant, in declaration order, active when that type is
        // in selectedDocumentsList.
        DocumentGroupType.values().forEach { docType: DocumentGroupType ->
            val singleDocumentGroup = ViewSingleDocumentGroupInFilter(requireContext()).apply {
                withText(docType)
                updateActive(state.selectedDocumentsList.contains(docType))
                setClickListener(docType) { _, _ ->
                    viewModel.uiAction(NewFilterAction.DocumentGroupTypePressed(docType))
                }
            }
            binding.flexBoxDocuments.addView(singleDocumentGroup)
        }
        // Once the location is saved the apply button is hidden and the applied marker is shown
        // instead.
        binding.contentGeo.btnApplyGeo.isVisible = state.isSaveLocationButtonVisible && state.isLocationSaved.not()
        binding.contentGeo.viewAppliedGeo.isVisible = state.isLocationSaved
        binding.contentGeo.txtRadiusType.setUiText(state.radiusType.text)
        // The slider is locked for NotEnabled; for any type other than SelectedRadius the thumb
        // sits at the 50 km maximum.
        binding.contentGeo.sliderRadius.isEnabled = state.radiusType != FilterRadiusType.NotEnabled
        when (val radius = state.radiusType) {
            is FilterRadiusType.SelectedRadius -> binding.contentGeo.sliderRadius.value = radius.radiusKm.toFloat()
            else -> binding.contentGeo.sliderRadius.apply { value = valueTo }
        }
        binding.contentBrand.flexBoxBrand.removeAllViews()
        binding.contentBrand.flexBoxBrand.isVisible = state.brandList.isNotEmpty()
        // Brand chips are built only inside checkIfAttached, and its lambda argument serves as the
        // Context for the view and the icon loader.
        state.brandList.forEach { brandModel ->
            checkIfAttached {
                val singleBrand = ViewSingleBrandInFilter(it)
                singleBrand.tagText = brandModel.text
                // The icon is set inside the callback, which may run after the chip has already
                // been added below.
                PinUtils.getPinIcon(WeakReference(it), brandModel.image) { icon ->
                    singleBrand.tagIcon = icon
                }
                singleBrand.updateActive(brandModel.isSelected)
                singleBrand.setOnClickListener {
                    viewModel.uiAction(NewFilterAction.BrandPressed(brandModel))
                }
                binding.contentBrand.flexBoxBrand.addView(singleBrand)
            }
        }
    }


    /**
     * These date models are shared by every instance of the fragment and serve as the keys
     * compared against state.pickedPreselectedDates.
     */
    companion object {
        private const val SPEC_SEPARATOR = " • "
        private val todayModel = FilterDateModel(DateVariants.TODAY)
        private val tomorrowModel = FilterDateModel(DateVariants.TOMORROW)
        private val nextWeekModel = FilterDateModel(DateVariants.NEXT_WEEK)
        private val dateCustomModel = FilterDateModel(DateVariants.DATE_RANGE)
    }
}
