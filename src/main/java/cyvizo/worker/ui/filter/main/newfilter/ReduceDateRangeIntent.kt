/*
 * Stores a newly picked date range in filter state. It replaces the first DATE_RANGE entry among
 * the picked preselected dates and records the raw range beside that list.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterAction
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.Syntax

internal class ReduceDateRangeIntent(
    private val action: NewFilterAction,
) {
    suspend fun Syntax<NewFilterState, *>.invoke() {
        // Replace any previously picked date range with the new one
        val newDateList = state.pickedPreselectedDates.toMutableList()
        newDateList.firstOrNull {
            it.dateVariants == FilterDateModel.DateVariants.DATE_RANGE
        }?.let(newDateList::remove)
        // The cast throws ClassCastException for any other action type, so callers must pass only
        // NewDateRange.
        with(action as NewFilterAction.NewDateRange) {
            // The new entry copies the action's model, with the range's start and end as its first
            // and end dates.
            newDateList += filterDateModel.copy(
                firstDate = dateRange.start,
                endDate = dateRange.end
            )
        }
        reduce {
            state.copy(
                false,
                pickedPreselectedDates = newDateList.toList(),
                dateRangeModel = (action as NewFilterAction.NewDateRange).dateRange
            )
        }
    }
}
