/*
 * Gathers everything a new-filter screen holds into one immutable data class: the address and
 * location results, radius, picked dates, specs, brands, documents and job durations, plus flags
 * for loading, saving and visibility. Every field has a default, so a bare constructor call gives
 * the empty starting state. All fields are val, so a new state comes only from copy() with changed
 * values.
 */
package cyvizo.worker.ui.filter.main.newfilter.models

import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.domain.usecase.GetJobsUseCase
import cyvizo.worker.ui.filter.main.calendar.core.SelectedDateRangeModel
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel

/**
 * The three nullable Booleans start as null, which keeps "not chosen" apart from an explicit true
 * or false. jobDurationList is the only list that does not start empty: it takes
 * GetJobsUseCase.JOB_DURATION_INTERVAL_LIST.
 */
data class NewFilterState(
  val isFilterSaved: Boolean = false,
  val addressString: String = "",
  val locationItemList: List<GeoDataNewModel> = emptyList(),
  val isLocationLoading: Boolean = false,
  val radiusType: FilterRadiusType = FilterRadiusType.NotEnabled,
  val pickedPreselectedDates: List<FilterDateModel> = emptyList(),
  val selectedSpecList: List<SpecModel> = emptyList(),
  val brandList: List<FilterItemUiModel> = emptyList(),
  val dateRangeModel: SelectedDateRangeModel? = null,
  val isOnlineReservation: Boolean? = null,
  val isActive: Boolean? = null,
  val isRecommended: Boolean? = null,
  val selectedDocumentsList: List<DocumentGroupType> = emptyList(),
  val jobDurationList: List<DurationModel> = GetJobsUseCase.JOB_DURATION_INTERVAL_LIST,
  val isSaveLocationButtonVisible: Boolean = false,
  val isLocationSaved: Boolean = false,
  val isHeartVisible: Boolean = false,
  val isHeartLoading: Boolean = false,
  val isLoading: Boolean = false,
  val isFilterApplied: Boolean = false,
  val isResetVisible: Boolean = false,
  val hasFilters: Boolean = false,
)
