/*
 * Runs the home map screen's job filters: it builds the row of quick-filter chips, keeps each
 * chip's selected flag in step with the filter data shared through the jobs use case, and turns
 * user intents into side effects such as navigation, bottom sheets, map moves and job reloads.
 * Every intent enters through uiAction, which hands it to a private handler that opens its own
 * Orbit intent. Most handlers replace jobUseCase.filterData and then call filtersChanged, which
 * recomputes the chips and posts FilteredJobRequest. A date picked in the schedule is stored in a
 * field and applied either at once or after the user confirms a dialog.
 */
package cyvizo.worker.ui.home.map

import app.analytics.events.FastFilterEvent
import app.analytics.events.LocationReport
import app.analytics.events.LocationSource
import app.analytics.events.MenuFilterEvent
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.domain.repository.IUserRegisterRepository
import cyvizo.worker.domain.usecase.GetJobsUseCase
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.filter.fast.brands.BrandListBottomFragment
import cyvizo.worker.ui.filter.fast.duration.DurationFastFilterFragment
import cyvizo.worker.ui.filter.fast.spec.SpecListBottomFragment
import cyvizo.worker.ui.filter.main.newfilter.NewFilterFragment
import cyvizo.worker.ui.home.map.models.ActiveHomeTab
import cyvizo.worker.ui.home.map.models.FastFilterModel
import cyvizo.worker.ui.home.map.models.FastFilterType
import cyvizo.worker.ui.home.map.models.HomeIntent
import cyvizo.worker.ui.home.map.models.HomeSideEffect
import cyvizo.worker.ui.home.map.models.HomeState
import cyvizo.worker.ui.home.map.models.LocationModel
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.toJobSourceEvent
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel
import java.util.Date
import java.util.TimeZone

class HomeViewModel(
    private val profileRepository: IUserProfileRepository,
    private val profileRegisterRepository: IUserRegisterRepository,
    internal val jobUseCase: GetJobsUseCase,
    private val userDataHolder: UserDataHolder,
    internal val metricaReporter: MetricaReporter,
) : BaseOrbitCatchableViewModel<HomeState, HomeSideEffect>(initialState = HomeState()) {

    /**
     * Holds the date last picked from the schedule and stays null until selectDateFromSchedule
     * runs; addDateFilter reads it, including when the dialog's apply button fires later.
     */
    private var dateFilterFromSchedule: Date? = null

    /**
     * Any throwable passed here reaches the screen only as a ShowError side effect; state is left
     * unchanged.
     */
    override fun handleError(throwable: Throwable) {
        intent(true) {
            postSideEffect(HomeSideEffect.ShowError(throwable))
        }
    }

    /**
     * Each branch only dispatches; the handler it calls starts its own intent, so the work is not
     * finished when this intent's block returns.
     */
    fun uiAction(action: HomeIntent) = intent(true) {
        when (action) {
            //core actions
            is HomeIntent.AutoUpdateLocation -> autoUpdateLocation(action.latestLatLng)

            //action заблаговременно введённые фильтры из расписания
            is HomeIntent.DateFilterFromSchedule -> selectDateFromSchedule(action.pickedDate)

            //filter actions
            is HomeIntent.FastFilterButtonPressed -> fastFilterPressed(action.fastFilter, action.source)
            is HomeIntent.FiltersChanged -> filtersChanged()

            //dialogs actions
            HomeIntent.DialogApplyRecommendedButtonPressed -> {
                // isRecommended is written to filterData before filtersChanged runs, so the
                // recomputed RECOMMENDED chip reads the new value.
                selectIsRecommended(isRecommended = true)
                filtersChanged()
            }
            HomeIntent.DialogCancelRecommendedButtonPressed -> {
                selectIsRecommended(isRecommended = false)
                filtersChanged()
            }
            // Applies the date stored earlier by selectDateFromSchedule, which had shown the
            // dialog.
            HomeIntent.DialogApplyDateFilterButtonPressed -> addDateFilter()
        }
    }

    init {
        initAction()
    }

    /**
     * The chips appear in state in this list order, with one chip for each FastFilterType that the
     * handlers below switch on.
     */
    private fun initAction() = intent(true) {
        val fastFilters = listOf(
            FastFilterModel(
                filterName = UiText.StringResource(R.string.f_fast_filter_all_filters),
                type = FastFilterType.FILTER,
            ),
            FastFilterModel(
                filterName = UiText.StringResource(R.string.f_fast_filter_recommended),
                type = FastFilterType.RECOMMENDED,
            ),
            FastFilterModel(
                filterName = UiText.StringResource(R.string.f_duration_filter_title),
                type = FastFilterType.DURATION,
            ),
            FastFilterModel(
                filterName = UiText.StringResource(R.string.f_fast_filter_brands),
                type = FastFilterType.BRAND_LIST,
            ),
            FastFilterModel(
                filterName = UiText.StringResource(R.string.f_fast_filter_specs),
                type = FastFilterType.SPEC_LIST,
            )
        )
        reduce {
            state.copy(fastFilters = fastFilters)
        }
    }


    /**
     * The profile is fetched again after the location update so that the holder sees the new
     * coordinates; if either call throws, the later steps and the report are skipped.
     */
    private fun autoUpdateLocation(latestLatLng: AppLatLng) = intent(true) {
        profileRegisterRepository.updateLocation(
            lon = latestLatLng.longitude,
            lat = latestLatLng.latitude
        )
        userDataHolder.setUserProfile(profileRepository.getProfile())

        metricaReporter.sendReport(LocationReport(LocationSource.AUTO))
    }

    private fun selectDateFromSchedule(pickedDate: Date) = intent(true) {
        dateFilterFromSchedule = pickedDate
        // A filter that already has date variants gets a confirmation dialog, with the date
        // formatted as day and month name in the Europe/Moscow zone; a null or empty list applies
        // the date at once.
        jobUseCase.filterData.datesVariants?.takeIf { it.isNotEmpty() }
            ?.let {
                val formatter = TimeZonedDateFormat("dd MMMM", TimeZone.getTimeZone("Europe/Moscow"))
                val formattedDate = formatter.format(pickedDate)
                postSideEffect(HomeSideEffect.ShowDateFilterIsActiveDialog(formattedDate))
            } ?: run {
            addDateFilter()
        }
    }

    /**
     * Every press is reported with the chip type's analytic name before the type-specific action
     * runs.
     */
    private fun fastFilterPressed(fastFilter: FastFilterModel, source: ActiveHomeTab) = intent(true) {
        metricaReporter.sendReport(FastFilterEvent(fastFilter.type.analyticName))
        when (fastFilter.type) {
            FastFilterType.FILTER -> {
                metricaReporter.sendReport(MenuFilterEvent(source.toJobSourceEvent()))
                postSideEffect(HomeSideEffect.Navigation(NewFilterFragment()))
            }
            FastFilterType.RECOMMENDED -> {
                // The new value is the opposite of the pressed model's own flag as the UI passed
                // it, so a chip sent with isSelected false turns the recommendation on.
                selectIsRecommended(isRecommended = fastFilter.isSelected.not())
                postSideEffect(HomeSideEffect.FilteredJobRequest)
            }
            FastFilterType.SPEC_LIST -> {
                postSideEffect(HomeSideEffect.ShowBottomSheet(bottomSheet = SpecListBottomFragment()))
            }
            FastFilterType.BRAND_LIST -> {
                postSideEffect(HomeSideEffect.ShowBottomSheet(bottomSheet = BrandListBottomFragment()))
            }
            FastFilterType.DURATION -> {
                postSideEffect(HomeSideEffect.ShowBottomSheet(bottomSheet = DurationFastFilterFragment()))
            }
        }

        // Only RECOMMENDED changes chip state here: the state's RECOMMENDED chip is flipped and
        // the FILTER chip is recomputed from the filterData that selectIsRecommended has just
        // replaced; the other chips keep their values.
        if (fastFilter.type == FastFilterType.RECOMMENDED) {
            reduce {
                state.copy(
                    fastFilters = state.fastFilters.map { dataFastFilterModel ->
                        when (dataFastFilterModel.type) {
                            fastFilter.type -> dataFastFilterModel.copy(isSelected = dataFastFilterModel.isSelected.not())
                            FastFilterType.FILTER -> dataFastFilterModel.copy(isSelected = isFilterSelected())
                            else -> dataFastFilterModel.copy()
                        }
                    }
                )
            }
        }
    }


    /**
     * Every chip's flag is rebuilt from the current filterData, so state matches the filters
     * whatever changed them; a null isRecommended shows as not selected.
     */
    private fun filtersChanged() = intent(true) {
        val isRecommendedFilter = jobUseCase.filterData.isRecommended
        reduce {
            state.copy(
                fastFilters = state.fastFilters.map {
                    when (it.type) {
                        FastFilterType.FILTER -> it.copy(isSelected = isFilterSelected())
                        FastFilterType.RECOMMENDED -> it.copy(isSelected = isRecommendedFilter ?: false)
                        FastFilterType.SPEC_LIST -> it.copy(isSelected = isSpecFilterSelected())
                        FastFilterType.BRAND_LIST -> it.copy(isSelected = isBrandFilterSelected())
                        FastFilterType.DURATION -> it.copy(isSelected = isDurationFilterSelected())
                    }
                }
            )
        }

        // Worked case: previous point (55.7, 37.6) with radius 5 and new point (55.7, 37.6) with
        // radius 10 differ only in radius, so the map moves; a null new point never moves it, and
        // a null old point with a non-null new one always does.
        val oldSelectedJobAddressFilter = jobUseCase.previousFilterData.selectedSearchLatLng
        val newSelectedJobAddressFilter = jobUseCase.filterData.selectedSearchLatLng

        val selectedRadiusKm = jobUseCase.filterData.selectedRadiusKm
        val oldRadiusKm = jobUseCase.previousFilterData.selectedRadiusKm

        // the map moves only when the search point or radius differs from the previous filter
        val needChangeAddressRadius = newSelectedJobAddressFilter?.let { newAddress ->
            oldSelectedJobAddressFilter.let { oldAddress ->
                oldAddress?.lat != newAddress.lat || newAddress.lon != oldAddress?.lon || oldRadiusKm != selectedRadiusKm
            }
        } ?: false

        // With a radius the map fits the circle in kilometres; without one it centres on the point
        // at zoom 10.
        if (needChangeAddressRadius && newSelectedJobAddressFilter != null) {
            selectedRadiusKm?.let { radis ->
                postSideEffect(
                    HomeSideEffect.SetMapLocation(
                        LocationModel.LocationByRadius(
                            latLng = LatLng(
                                newSelectedJobAddressFilter.lat,
                                newSelectedJobAddressFilter.lon
                            ),
                            radiusInKm = radis.toDouble(),
                        )
                    )
                )
            } ?: run {
                postSideEffect(
                    HomeSideEffect.SetMapLocation(
                        LocationModel.LocationByZoom(
                            LatLng(
                                newSelectedJobAddressFilter.lat,
                                newSelectedJobAddressFilter.lon
                            ),
                            10f,
                            true
                        )
                    )
                )
            }
        }
        // Jobs are requested again after every filter change, whether or not the map moved.
        postSideEffect(HomeSideEffect.FilteredJobRequest)
    }

    /**
     * This is a plain function that runs inside the caller's intent; find removes only the first
     * SINGLE_DATE or DATE_RANGE entry, and the new entry goes to the end of the list.
     */
    private fun addDateFilter() {
        val dateFromSchedule =
            FilterDateModel(FilterDateModel.DateVariants.SINGLE_DATE, dateFilterFromSchedule)
        val currentDateVariant = jobUseCase.filterData.datesVariants?.find { dateVariant ->
            dateVariant.dateVariants == FilterDateModel.DateVariants.SINGLE_DATE
                    || dateVariant.dateVariants == FilterDateModel.DateVariants.DATE_RANGE
        }.let { currentDateVariant ->
            jobUseCase.filterData.datesVariants.orEmpty().toMutableList().apply {
                currentDateVariant?.let { it1 -> remove(it1) }
                add(dateFromSchedule)
            }
        }

        // A single date or range in the filter is replaced by one SINGLE_DATE entry holding
        // dateFilterFromSchedule, which stays null until a schedule date has been picked; other
        // date variants are kept. filtersChanged then refreshes the chips and requests jobs.
        jobUseCase.filterData = jobUseCase.filterData.copy(
            datesVariants = currentDateVariant.toList(),
        )

        // filtersChanged refreshes the chips and requests jobs with the replaced date list.
        filtersChanged()
    }

    /**
     * Null and empty brand lists both count as not selected.
     */
    internal fun isBrandFilterSelected(): Boolean {
        return jobUseCase.filterData.filteredBrands.isNullOrEmpty().not()
    }

    /**
     * Null and empty spec lists both count as not selected.
     */
    internal fun isSpecFilterSelected(): Boolean {
        return jobUseCase.filterData.filteredSpecs.isNullOrEmpty().not()
    }

    /**
     * Null and empty duration interval lists both count as not selected.
     */
    internal fun isDurationFilterSelected(): Boolean {
        return jobUseCase.filterData.filteredDurationIntervals.isNullOrEmpty().not()
    }

    /**
     * The FILTER chip follows whatever filterData.isEmpty reports, covering all filter fields at
     * once.
     */
    internal fun isFilterSelected(): Boolean {
        return jobUseCase.filterData.isEmpty().not()
    }

    /**
     * Only filterData is replaced; the chips stay as they are until the caller runs filtersChanged
     * or its own reduce.
     */
    internal fun selectIsRecommended(isRecommended: Boolean) {
        jobUseCase.filterData = jobUseCase.filterData.copy(isRecommended = isRecommended)
    }

}
