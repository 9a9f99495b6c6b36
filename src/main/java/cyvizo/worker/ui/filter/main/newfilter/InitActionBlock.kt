/*
 * Builds the initial filter screen state from the filter data stored on the view model's use case.
 * invoke derives the date range and the brand and duration lists, and writes the search object,
 * full brand list and brand UI list onto the view model. It then reduces state once through
 * createState. createState reads allBrandUiModelList, so the reduce must come after that list is
 * assigned.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.domain.usecase.GetJobsUseCase
import cyvizo.worker.ui.filter.main.calendar.core.SelectedDateRangeModel
import cyvizo.worker.ui.filter.main.models.FilterData
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel
import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel
import cyvizo.worker.ui.filter.main.newfilter.models.FilterRadiusType
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class InitActionBlock(private val viewModel: NewFilterViewModel) {

    suspend operator fun invoke(syntax: SimpleSyntax<NewFilterState, *>) {

        val lastSelectedFilterData = viewModel.useCase.filterData

        // Selected dates range state
        val selectedDatesRange = with(lastSelectedFilterData.datesVariants?.firstOrNull { date ->
            date.dateVariants == FilterDateModel.DateVariants.DATE_RANGE
        }) { this?.firstDate to this?.endDate }.let { (fromDate, endDate) ->
            if (fromDate != null && endDate != null) {
                // Only the first DATE_RANGE variant counts, and it yields a range only when both
                // its dates are non-null.
                SelectedDateRangeModel(fromDate, endDate)
            } else null
        }

        viewModel.pickedSearchObject = lastSelectedFilterData.selectedSearchLatLng

        // An absent brand list becomes empty, so every contains check below is false.
        val allFilteredBrandIdList = lastSelectedFilterData.filteredBrands?.map { brandUiModel ->
            brandUiModel.id
        }.orEmpty()

        // NewBrandListSelectedBlock rebuilds the brand UI list from this same catalogue.
        viewModel.allBrandList = viewModel.infoRepository.getBrandList()

        // Keeps brands that are featured or were previously selected, with non-featured ones
        // first; e.g. featured A and selected non-featured B give B, then A.
        viewModel.allBrandUiModelList = viewModel.allBrandList
            .filter { brandModel -> brandModel.isFeatured || allFilteredBrandIdList.contains(brandModel.id) }
            .sortedWith(NewBrandSortComparator)
            .map { brandModel ->
                FilterItemUiModel(
                    id = brandModel.id,
                    image = brandModel.logoUrl,
                    text = brandModel.name,
                    isSelected = allFilteredBrandIdList.contains(brandModel.id),
                )
            }

        // Null when nothing was stored, which leaves every duration at its default selection.
        val selectedIntervals = lastSelectedFilterData.filteredDurationIntervals?.map { it.durationInterval }
        // copy marks the matching entries without changing JOB_DURATION_INTERVAL_LIST itself.
        val durations = GetJobsUseCase.JOB_DURATION_INTERVAL_LIST.map { duration ->
            if (selectedIntervals != null && selectedIntervals.contains(duration.durationInterval)) {
                duration.copy(isSelected = true)
            } else {
                duration
            }
        }

        syntax.reduce { createState(lastSelectedFilterData, viewModel, selectedDatesRange, durations, this) }
    }

    companion object InitState {

        /**
         * isOnlineReservation and isActive are true only when their flag is explicitly false, so
         * null flags give false.
         */
        fun createState(
            data: FilterData,
            viewModel: NewFilterViewModel,
            dateRange: SelectedDateRangeModel?,
            intervals: List<DurationModel>,
            scope: IntentContext<NewFilterState>,
        ): NewFilterState {
            return NewFilterState(
                isRecommended = data.isRecommended,
                isResetVisible = !data.isEmpty(),
                hasFilters = !data.isEmpty(),
                pickedPreselectedDates = data.datesVariants ?: emptyList(),
                dateRangeModel = dateRange,
                isOnlineReservation = data.showRegular == false,
                isActive = data.showInactive == false,
                selectedSpecList = data.filteredSpecs ?: emptyList(),
                selectedDocumentsList = data.pickedDocuments.orEmpty().toList(),
                brandList = viewModel.allBrandUiModelList,
                addressString = data.selectedSearchLatLng?.address.orEmpty(),
                radiusType = if (data.selectedSearchLatLng?.address?.isBlank() == false) {
                    // A non-blank address enables the radius: a stored value becomes
                    // SelectedRadius via toInt, otherwise NoRestriction; a missing or blank
                    // address gives NotEnabled.
                    data.selectedRadiusKm?.let { FilterRadiusType.SelectedRadius(it.toInt()) }
                        ?: FilterRadiusType.NoRestriction
                } else FilterRadiusType.NotEnabled,
                jobDurationList = intervals,
            )
        }
    }
}
