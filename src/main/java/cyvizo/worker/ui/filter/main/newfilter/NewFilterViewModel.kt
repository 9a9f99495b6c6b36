/*
 * Backs a job-filter screen: uiAction turns each NewFilterAction into an intent that updates
 * NewFilterState or posts a navigation side effect. Most handlers hand off to blocks and extension
 * functions that receive this view model, so they share its mutable fields (last location, picked
 * search object, brand lists) as well as the state. Applying the filter does four things in order:
 * it may save the location, builds FilterData from the state and those fields, stores it on
 * GetJobsUseCase, then reports analytics and navigates back. After every dispatched action, a
 * further intent recomputes whether any filter is set.
 */
package cyvizo.worker.ui.filter.main.newfilter

import app.analytics.events.FilterUseEvent
import app.analytics.events.LocationReport
import app.analytics.events.LocationSource
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Job
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.domain.models.common.BrandModel
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.domain.repository.IBookmarkRepository
import cyvizo.worker.domain.repository.IInfoRepository
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.domain.repository.IUserRegisterRepository
import cyvizo.worker.domain.usecase.GetJobsUseCase
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.filter.main.brands.FilterBrandListFragment
import cyvizo.worker.ui.filter.main.calendar.CalendarPickerFragment
import cyvizo.worker.ui.filter.main.calendar.core.AirCalendarIntent
import cyvizo.worker.ui.filter.main.models.FilterData
import cyvizo.worker.ui.filter.main.models.FilterGeoModel
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel
import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel
import cyvizo.worker.ui.filter.main.newfilter.models.FilterRadiusType
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterAction
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import cyvizo.worker.utils.extensions.day
import cyvizo.worker.utils.extensions.month
import cyvizo.worker.utils.extensions.year
import cyvizo.worker.utils.extensions.toBaseFilterEvent
import cyvizo.worker.utils.extensions.toCalendar
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class NewFilterViewModel(
    internal val userDataHolder: UserDataHolder,
    internal val infoRepository: IInfoRepository,
    internal val useCase: GetJobsUseCase,
    private val profileRepository: IUserProfileRepository,
    private val profileRegisterRepository: IUserRegisterRepository,
    internal val bookmarkRepository: IBookmarkRepository,
    internal val metricaReporter: MetricaReporter
) : BaseOrbitCatchableViewModel<NewFilterState, NewFilterSideEffect>(
    NewFilterState()
) {

    // Служебные переменные:

    internal var appLastLocation: AppLatLng? = null
    internal var pickedSearchObject: FilterGeoModel? = null

    /**
     * Holds the geocoder coroutine handle, so the blocks that receive this view model can reach it
     * between intents.
     */
    internal var geocoderJob: Job? = null
    /**
     * Full brand models. getSelectedBrandList joins this list by id with the UI list below, which
     * carries the isSelected flags.
     */
    internal var allBrandList: List<BrandModel> = emptyList()
    internal var allBrandUiModelList: List<FilterItemUiModel> = emptyList()

    init {
        initAction()
    }

    /**
     * Called from init, so the initial block is queued when the view model is constructed, before
     * any UI action arrives.
     */
    private fun initAction() = intent(true) {
        InitActionBlock(this@NewFilterViewModel)(this)
    }

    private fun updateAddressText(addressText: String): Job = intent(true) {
        with(UpdateAddressTextIntent(addressText, this@NewFilterViewModel)) { invoke() }
    }

    private fun findCurrentLocationPressed(): Job = intent(true) {
        runFindCurrentLocationPressed(this)
    }

    /**
     * Picking an address stores it as the search object and resets the radius.
     */
    private fun locationItemPressed(selectedItem: GeoDataNewModel): Job = intent(true) {
        LocationItemPressedBlock(this@NewFilterViewModel, selectedItem)(this)
    }

    /**
     * The radius value is passed unchanged to NewRadiusSelectedBlock, which runs inside this
     * intent's scope.
     */
    private fun newRadiusSelected(radius: Int): Job = intent(true) {
        NewRadiusSelectedBlock(radius)(this)
    }

    /**
     * The date chips are toggled by equality in pickedPreselectedDates.
     */
    private fun dateContainerPressed(filterDateModel: FilterDateModel) = intent(true) {
        runDateContainerPressed(filterDateModel, this)
    }

    private fun documentGroupTypePressed(document: DocumentGroupType) = intent(true) {
        runDocumentGroupTypePressed(document, this)
    }

    /**
     * Unlike most handlers here, this returns Unit, so the caller gets no Job from the launched
     * intent.
     */
    private fun durationPressed(model: DurationModel) {
        intent(true) {
            runDurationPressed(model, this)
        }
    }

    private fun saveFilterPressed() = intent(true) {
        this.saveFilterPressed(this@NewFilterViewModel)
    }

    private fun resetPressed() = intent(true) {
        this.resetPressed(this@NewFilterViewModel)
    }

    private fun newBrandListSelected(
        brandList: List<BrandModel>,
    ): Job = intent(true) {
        NewBrandListSelectedBlock(brandList, this@NewFilterViewModel)(this)
    }

    /**
     * Base-class error hook. The throwable is handled inside a new intent, so runHandleError runs
     * with the same container scope as the other handlers.
     */
    override fun handleError(throwable: Throwable) {
        intent(true) {
            runHandleError(throwable, this)
        }
    }

    private fun selectBrandPressed(): Job = intent(true) {
        // Only currently selected brands are sent, as ids, to the brand list screen, which is
        // opened through a Navigation side effect.
        val brandIds = getSelectedBrandList().map { it.id }
        postSideEffect(
            NewFilterSideEffect.Navigation(FilterBrandListFragment.newInstance(brandIds))
        )
    }

    private fun brandPressed(brand: FilterItemUiModel): Job = intent(true) {
        runBrandPressed(brand, this)
    }

    /**
     * Takes the ids of selected UI items and returns matching brand models in allBrandList order;
     * ids with no matching model are dropped. Example: UI items A(selected), B, C(selected) with
     * allBrandList [C, A, B] gives [C, A].
     */
    private fun getSelectedBrandList() = allBrandUiModelList
        .filter { it.isSelected }
        .map { filterModel -> filterModel.id }
        .let { ids -> allBrandList.filter { brandModel -> brandModel.id in ids } }

    /**
     * Mixes state with view-model fields: the search point comes from pickedSearchObject and
     * brands from the two brand lists, not from state. The inverted flags read as follows:
     * isActive true gives showInactive false, while isActive false or null gives showInactive
     * true. showRegular is derived from isOnlineReservation the same way. The radius is sent only
     * for SelectedRadius and is null for any other radius type.
     */
    internal fun getFilterDataFromState(state: NewFilterState) = FilterData(
        datesVariants = state.pickedPreselectedDates,
        filteredSpecs = ArrayList(state.selectedSpecList),
        filteredBrands = getSelectedBrandList(),
        filteredDurationIntervals = state.jobDurationList
            .filter { it.isSelected },
        selectedSearchLatLng = pickedSearchObject,
        selectedRadiusKm = if (state.radiusType is FilterRadiusType.SelectedRadius) {
            state.radiusType.radiusKm
        } else null,
        pickedDocuments = state.selectedDocumentsList.toHashSet(),
        showInactive = state.isActive != true,
        showRegular = state.isOnlineReservation != true,
        isRecommended = state.isRecommended
    )


    private fun setNewFilter(state: NewFilterState) {
        // Writes into the use case's shared filterData. The calendar action reads it back, so it
        // sees the last applied filter, not unsaved screen state.
        useCase.filterData = getFilterDataFromState(state)
    }

    /**
     * Returns false only when the profile has a location whose lat and lon exactly equal the given
     * values; a missing profile, missing location or any difference gives true. Example: profile
     * (55.0, 37.0) with lat 55.0 and lon 37.1 gives true.
     */
    internal fun checkGeoButtons(lat: Double?, lon: Double?): Boolean {
        val location = userDataHolder.userProfile?.location
        return !(location != null && location.lat == lat && location.lon == lon)
    }

    /**
     * Requires appLastLocation to be non-null, since both coordinates are force-unwrapped.
     * Longitude is passed first, then latitude. The profile is then reloaded into userDataHolder,
     * so later location checks see the saved point.
     */
    internal suspend fun saveLocation() {
        profileRegisterRepository.updateLocation(
            appLastLocation?.longitude!!,
            appLastLocation?.latitude!!
        )
        userDataHolder.setUserProfile(profileRepository.getProfile())
        metricaReporter.sendReport(LocationReport(LocationSource.FILTER))
    }

    /**
     * Dispatches by action type. Most branches launch their own intent, and the hasFilters intent
     * below is launched after the branch's one.
     */
    fun uiAction(action: NewFilterAction) {
        when (action) {
            is NewFilterAction.UpdateAddressText -> updateAddressText(action.addressText)
            is NewFilterAction.FindCurrentLocationPressed -> findCurrentLocationPressed()
            is NewFilterAction.LocationItemPressed -> locationItemPressed(action.selectedItem)
            is NewFilterAction.NewRadiusSelected -> newRadiusSelected(action.radius)
            NewFilterAction.SelectSpecPressed -> intent(true) {
                navigateToSpecList()
            }

            NewFilterAction.SelectBrandPressed -> selectBrandPressed()
            NewFilterAction.CalendarPressed -> intent(true) {
                val calendarIntent = AirCalendarIntent()

                // Reads the use case's stored filter rather than the current state, and takes the
                // first SINGLE_DATE or DATE_RANGE entry. Other date variants are ignored, and a
                // null list leaves the calendar without a preset.
                val currentChoice = useCase.filterData.datesVariants
                    ?.firstOrNull {
                        it.dateVariants == FilterDateModel.DateVariants.SINGLE_DATE ||
                            it.dateVariants == FilterDateModel.DateVariants.DATE_RANGE
                    }

                // The preset is applied only when both dates exist. Otherwise the picker opens
                // with no selection.
                if (currentChoice?.firstDate != null && currentChoice.endDate != null) {
                    val firstDateCalendar = currentChoice.firstDate.toCalendar()
                    val endDateCalendar = currentChoice.endDate.toCalendar()
                    // The month gets one added before it is passed, so a month value of 0 goes in
                    // as 1.
                    calendarIntent.setStartDate(
                        firstDateCalendar.year,
                        firstDateCalendar.month + 1,
                        firstDateCalendar.day
                    )
                    calendarIntent.setEndDate(
                        endDateCalendar.year,
                        endDateCalendar.month + 1,
                        endDateCalendar.day
                    )
                    calendarIntent.isSelect(true)
                }

                val fragment: Fragment = CalendarPickerFragment()
                // Arguments are attached before the fragment is posted, so the picker gets the
                // preset when it is created.
                fragment.arguments = calendarIntent.args
                postSideEffect(NewFilterSideEffect.Navigation(fragment))
            }

            is NewFilterAction.DateContainerPressed -> dateContainerPressed(action.filterDateModel)
            is NewFilterAction.BackButtonPressed -> intent(true) {
                postSideEffect(NewFilterSideEffect.NavigationBack)
            }

            is NewFilterAction.NewSpecListSelected -> intent(true) {
                selectSpecList(action)
            }

            is NewFilterAction.NewDateRange -> intent(true) {
                with(ReduceDateRangeIntent(action)) { invoke() }
            }

            NewFilterAction.OnlyActiveJobsSwitched -> intent(true) {
                with(ToggleActiveIntent()) { invoke() }
            }

            NewFilterAction.RecommendedJobsSwitched -> intent(true) {
                with(ToggleRecommendedIntent()) { invoke() }
            }

            NewFilterAction.ReserveOnlineSwitched -> intent(true) {
                with(ToggleOnlineReservationIntent()) { invoke() }
            }

            NewFilterAction.ApplyButtonPressed -> intent(true) {
                // The current location is saved only when the profile has no location yet
                if (appLastLocation != null && userDataHolder.userProfile?.location == null) {
                    saveLocation()
                }
                // The filter is built from state after the optional location save finishes, and it
                // must be stored before the report so the event describes the new filter.
                setNewFilter(state)
                metricaReporter.sendReport(FilterUseEvent(useCase.filterData.toBaseFilterEvent()))
                postSideEffect(NewFilterSideEffect.NavigationBack)
            }

            is NewFilterAction.DocumentGroupTypePressed -> documentGroupTypePressed(action.document)
            is NewFilterAction.ResetPressed -> resetPressed()
            // saveLocationIfKnown receives the view model so it can reach appLastLocation and the
            // profile repositories.
            NewFilterAction.SaveLocationButtonPressed -> intent(true) {
                saveLocationIfKnown(this@NewFilterViewModel)
            }

            is NewFilterAction.SaveFilterPressed -> saveFilterPressed()
            is NewFilterAction.NewBrandListSelected -> newBrandListSelected(action.brandList)
            is NewFilterAction.DurationPressed -> durationPressed(action.durationModel)
            is NewFilterAction.BrandPressed -> brandPressed(action.brand)
        }
        // This runs after every action as a separate intent and recomputes hasFilters.
        intent(true) {
            updateHasFilters(this@NewFilterViewModel)
        }
    }
}
