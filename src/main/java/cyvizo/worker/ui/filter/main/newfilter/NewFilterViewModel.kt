package cyvizo.worker.ui.filter.main.newfilter

import app.analytics.events.FilterUseEvent
import app.analytics.events.LocationReport
import app.analytics.events.LocationSource
import androidx.fragment.app.Fragment
import java.net.SocketTimeoutException
import kotlinx.coroutines.Job
import cyvizo.worker.R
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

/**
 * Screen model for the new filter screen. The constructor loads the lists and the saved filter,
 * and every state change goes through reduce inside intent.
 */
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

    internal var geocoderJob: Job? = null
    internal var allBrandList: List<BrandModel> = emptyList()
    internal var allBrandUiModelList: MutableList<FilterItemUiModel> = mutableListOf()

    init {
        initAction()
    }

    private fun initAction() = intent(true) {
        useCase.getInitialData().apply {
            val durationNewModelList = jobDurationList.map { model ->

                val shortName = model.name.split("(")
                DurationModel(
                    id = model.id,
                    name = model.name,
                    shortName = shortName.first()
                )
            }
            val brandUiModelList = brandList?.map {
                FilterItemUiModel(
                    id = it.id,
                    name = it.name
                )
            }
            // allBrandList and allBrandUiModelList are filled together and matched by id.
            allBrandList = brandList ?: emptyList()
            allBrandUiModelList = (brandUiModelList ?: emptyList()).toMutableList()

            reduce {
                state.copy(
                    jobDurationList = durationNewModelList,
                    documentGroupTypeList = documentGroupTypeList?.toList() ?: emptyList(),
                )
            }
        }
        useCase.filterData.apply {
            reduce {
                state.copy(
                    selectedSpecList = filteredSpecs ?: emptyList(),
                    isActive = if (showInactive != null) !showInactive!! else state.isActive,
                    isOnlineReservation = if (showRegular != null) !showRegular!! else state.isOnlineReservation,
                    isRecommended = if (isRecommended != null) isRecommended else state.isRecommended
                )
            }
        }
    }

    private fun updateAddressText(addressText: String): Job = intent(true) {
        reduce {
            state.copy(
                addressString = addressText
            )
        }
    }

    private fun findCurrentLocationPressed(): Job = intent(true) {
        saveLocation()
        reduce {
            state.copy(isSaveLocationButtonVisible = false)
        }
    }

    /**
     * Picking an address clears the brand selection, because brands and location exclude each
     * other.
     */
    private fun locationItemPressed(selectedItem: GeoDataNewModel): Job = intent(true) {
        reduce {
            state.copy(
                addressString = selectedItem.name,
                latitude = selectedItem.lat,
                longitude = selectedItem.lon,
                geoData = listOf(selectedItem),
                selectedBrandList = emptyList()
            )
        }
        // The save-location button is offered only for a point that is not already the profile
        // location.
        if (checkGeoButtons(selectedItem.lat, selectedItem.lon)) {
            reduce { state.copy(isSaveLocationButtonVisible = true) }
        } else reduce { state.copy(isSaveLocationButtonVisible = false) }
    }

    /**
     * A new radius drops the previous geo results.
     */
    private fun newRadiusSelected(radius: Int): Job = intent(true) {
        reduce {
            state.copy(
                radiusType = FilterRadiusType.SelectedRadius(radius),
                geoData = emptyList(),
            )
        }
    }

    /**
     * filterDateModel must already be in datesVariants, matched by equality. Its index is read
     * before removal so the toggled copy goes back in the same place. A missing model gives index
     * -1, and add(-1, …) throws.
     */
    private fun dateContainerPressed(filterDateModel: FilterDateModel) = intent(true) {
        val datesList = state.pickedPreselectedDates.toMutableList()
        val index = datesList.indexOf(filterDateModel)
        datesList.remove(filterDateModel)
        val newFilterDateModel = filterDateModel.copy(isSelected = !filterDateModel.isSelected)
        datesList.add(index, newFilterDateModel)
        reduce {
            state.copy(pickedPreselectedDates = datesList)
        }
    }

    /**
     * Documents are toggled by id, so a different instance with the same id removes the existing
     * entry.
     */
    private fun documentGroupTypePressed(document: DocumentGroupType) = intent(true) {
        val documentList = state.selectedDocumentsList.toMutableList()
        if (documentList.any { it.id == document.id }) {
            documentList.removeIf { it.id == document.id }
        } else documentList.add(document)
        reduce { state.copy(selectedDocumentsList = documentList) }
    }

    /**
     * Only one duration can be selected. Pressing the selected one clears all of them. The new
     * value comes from the pressed model's own flag, not from state.
     */
    private fun durationPressed(model: DurationModel) {
        intent(true) {
            val isSelected = !model.isSelected
            val durationList: List<DurationModel> = state.jobDurationList.map {
                if (it.id == model.id) model.copy(isSelected = isSelected) else it.copy(
                    isSelected = false
                )
            }
            reduce {
                state.copy(jobDurationList = durationList)
            }
        }
    }

    private fun saveFilterPressed() = intent(true) {
        setNewFilter(state)
    }

    /**
     * The default filter is stored first so that initAction reloads it into state. initAction runs
     * as its own intent.
     */
    private fun resetPressed() = intent(true) {
        useCase.filterData = useCase.filterData.getDefaultModel()
        initAction()
        postSideEffect(NewFilterSideEffect.NavigationBack)
    }

    private fun newBrandListSelected(
        brandList: List<BrandModel>,
    ): Job = intent(true) {
        reduce { state.copy(selectedBrandList = brandList) }

        // Unlike brandPressed, the empty branch here leaves mapDisabled as it was.
        if (state.selectedBrandList.isNotEmpty()) {
            reduce {
                state.copy(
                    mapDisabled = true,
                    latitude = null,
                    longitude = null,
                    radiusType = FilterRadiusType.NoRestriction,
                    geoData = emptyList()
                )
            }
        } else {
            reduce {
                state.copy(
                    latitude = null,
                    longitude = null,
                    radiusType = FilterRadiusType.NotEnabled,
                    geoData = emptyList()
                )
            }
        }
    }

    /**
     * A timeout shows the no-connection message. Every other error shows the generic one.
     */
    override fun handleError(throwable: Throwable) {
        intent(true) {
            when (throwable) {
                is SocketTimeoutException -> postSideEffect(
                    NewFilterSideEffect.ErrorSnackbar(R.string.no_internet_connection_wait)
                )

                else -> postSideEffect(
                    NewFilterSideEffect.ErrorSnackbar(R.string.unexpected_error)
                )
            }
        }
    }

    private fun selectBrandPressed(): Job = intent(true) {
        val brandIds = getSelectedBrandList().map { it.id }
        postSideEffect(
            NewFilterSideEffect.Navigation(FilterBrandListFragment.newInstance(brandIds))
        )
    }

    /**
     * The pressed item is toggled in place, since isSelected is mutable, and put back at its old
     * index. The shared list is then refilled so getSelectedBrandList sees the change.
     */
    private fun brandPressed(brand: FilterItemUiModel): Job = intent(true) {
        val brandList = allBrandUiModelList.toMutableList()
        val index = brandList.indexOf(brand)
        brandList.remove(brand)
        brand.isSelected = !brand.isSelected

        brandList.add(index, brand)
        allBrandUiModelList.clear()
        allBrandUiModelList.addAll(brandList)

        val updateBrandList = brandList
            .filter { it.isSelected }
            .map { brandModel -> brandModel.id }
            .let { ids ->
                allBrandList.filter { brandModel -> brandModel.id in ids }
            }

        // Any selected brand turns the map off and drops the location and radius. Clearing the
        // last brand turns the map back on with the radius NotEnabled.
        if (updateBrandList.isNotEmpty()) {
            reduce {
                state.copy(
                    geoData = emptyList(),
                    selectedBrandList = updateBrandList,
                    mapDisabled = true,
                    latitude = null,
                    longitude = null,
                    radiusType = FilterRadiusType.NoRestriction
                )
            }
        } else {
            reduce {
                state.copy(
                    geoData = emptyList(),
                    selectedBrandList = updateBrandList,
                    mapDisabled = false,
                    latitude = null,
                    longitude = null,
                    radiusType = FilterRadiusType.NotEnabled
                )
            }
        }
    }

    /**
     * The saved brand list comes from the isSelected flags on allBrandUiModelList, resolved by id
     * against allBrandList. It does not come from state.selectedBrandList.
     */
    private fun getSelectedBrandList() = allBrandUiModelList
        .filter { it.isSelected }
        .map { filterModel -> filterModel.id }
        .let { ids -> allBrandList.filter { brandModel -> brandModel.id in ids } }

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
        useCase.filterData = getFilterDataFromState(state)
    }

    /**
     * Returns true when the profile has no location or the point differs from it. The comparison
     * is exact Double equality, so 55.7512 and 55.75120001 count as different.
     */
    internal fun checkGeoButtons(lag: Double, lon: Double): Boolean {
        val location = userDataHolder.userProfile?.location
        return !(location != null && location.lat == lag && location.lon == lon)
    }

    /**
     * appLastLocation must be non-null, otherwise !! throws. Longitude is passed before latitude.
     * The profile is reloaded so that later checkGeoButtons calls compare against the newly saved
     * point.
     */
    internal suspend fun saveLocation() {
        profileRegisterRepository.updateLocation(
            appLastLocation?.longitude!!,
            appLastLocation?.latitude!!
        )
        userDataHolder.setUserProfile(profileRepository.getProfile())
        metricaReporter.sendReport(LocationReport(LocationSource.FILTER))
    }

    fun uiAction(action: NewFilterAction) {
        when (action) {
            is NewFilterAction.UpdateAddressText -> updateAddressText(action.addressText)
            is NewFilterAction.FindCurrentLocationPressed -> findCurrentLocationPressed()
            is NewFilterAction.LocationItemPressed -> locationItemPressed(action.selectedItem)
            is NewFilterAction.NewRadiusSelected -> newRadiusSelected(action.radius)
            NewFilterAction.SelectSpecPressed -> intent(true) {
                postSideEffect(NewFilterSideEffect.SelectSpecsListDialog(state.selectedSpecList))
            }

            NewFilterAction.SelectBrandPressed -> selectBrandPressed()
            NewFilterAction.CalendarPressed -> intent(true) {
                val calendarIntent = AirCalendarIntent()

                // The preselection is read from the stored filter, not from the unsaved state.
                // Only the first SINGLE_DATE or DATE_RANGE entry is used.
                val currentChoice = useCase.filterData.datesVariants
                    ?.firstOrNull {
                        it.dateVariants == FilterDateModel.DateVariants.SINGLE_DATE ||
                            it.dateVariants == FilterDateModel.DateVariants.DATE_RANGE
                    }

                // The picker is preset only when both ends are known; otherwise it opens empty.
                if (currentChoice?.firstDate != null && currentChoice.endDate != null) {
                    val firstDateCalendar = currentChoice.firstDate.toCalendar()
                    val endDateCalendar = currentChoice.endDate.toCalendar()
                    // The month is shifted by one for the picker, so a calendar month of 0 is
                    // passed as 1.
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
                fragment.arguments = calendarIntent.args
                postSideEffect(NewFilterSideEffect.Navigation(fragment))
            }

            is NewFilterAction.DateContainerPressed -> dateContainerPressed(action.filterDateModel)
            is NewFilterAction.BackButtonPressed -> intent(true) {
                postSideEffect(NewFilterSideEffect.NavigationBack)
            }

            is NewFilterAction.NewSpecListSelected -> intent(true) {
                reduce {
                    state.copy(selectedSpecList = action.selectedSpecList)
                }
            }

            is NewFilterAction.NewDateRange -> intent(true) {
                reduce {
                    state.copy(pickedPreselectedDates = action.dateRange.filterDateModel)
                }
            }

            NewFilterAction.OnlyActiveJobsSwitched -> intent(true) {
                // A null flag counts as off, so the first press turns it on.
                val isActive = state.isActive?.not() ?: true

                // Turning on active-only or online reservation clears the recommended choice and
                // disables the recommended switch. The recommended switch enables it again.
                reduce {
                    state.copy(isActive = isActive, isRecommended = null)
                }
                reduce {
                    state.copy(disableRecommend = true)
                }
            }

            NewFilterAction.RecommendedJobsSwitched -> intent(true) {
                val newBoolean = state.isRecommended?.not() ?: true

                reduce {
                    state.copy(isRecommended = newBoolean)
                }
                reduce {
                    state.copy(disableRecommend = false)
                }
            }

            NewFilterAction.ReserveOnlineSwitched -> intent(true) {
                val isOnlineReservation = state.isOnlineReservation?.not() ?: true

                reduce {
                    state.copy(isOnlineReservation = isOnlineReservation, isRecommended = null)
                }
                reduce {
                    state.copy(disableRecommend = true)
                }
            }

            // The filter is stored before the report so that FilterUseEvent reads the values just
            // applied.
            NewFilterAction.ApplyButtonPressed -> intent(true) {
                // The current location is saved only when the profile has no location yet
                if (appLastLocation != null && userDataHolder.userProfile?.location == null) {
                    saveLocation()
                }
                setNewFilter(state)
                metricaReporter.sendReport(FilterUseEvent(useCase.filterData.toBaseFilterEvent()))
                postSideEffect(NewFilterSideEffect.NavigationBack)
            }

            is NewFilterAction.DocumentGroupTypePressed -> documentGroupTypePressed(action.document)
            is NewFilterAction.ResetPressed -> resetPressed()
            NewFilterAction.SaveLocationButtonPressed -> intent(true) {
                saveLocation()
                reduce {
                    state.copy(isSaveLocationButtonVisible = false)
                }
            }

            is NewFilterAction.SaveFilterPressed -> saveFilterPressed()
            is NewFilterAction.NewBrandListSelected -> newBrandListSelected(action.brandList)
            is NewFilterAction.DurationPressed -> durationPressed(action.durationModel)
            is NewFilterAction.BrandPressed -> brandPressed(action.brand)
        }
        // This runs after every action as a separate intent and reduces to a copy of the current
        // state.
        intent(true) {
            reduce { state.copy() }
        }
    }
}
