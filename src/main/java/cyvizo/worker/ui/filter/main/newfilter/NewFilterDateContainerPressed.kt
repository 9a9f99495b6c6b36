/*
 * Toggles a preselected date. A date already in pickedPreselectedDates, by equals, is removed, and
 * any other date is appended at the end. The new list is then written into state with
 * isFilterApplied reset to false.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun NewFilterViewModel.runDateContainerPressed(
    filterDateModel: FilterDateModel,
    syntax: SimpleSyntax<NewFilterState, NewFilterSideEffect>
) {
    // Works on a mutable copy, so the current state list is not changed before reduce runs.
    val list = syntax.state.pickedPreselectedDates.toMutableList()

    if (list.contains(filterDateModel)) {
        // remove drops only the first equal entry.
        list.remove(filterDateModel)
    } else {
        list.add(filterDateModel)
    }

    syntax.reduce { reducePickedDates(list, this) }
}

private fun reducePickedDates(
    list: List<FilterDateModel>,
    scope: IntentContext<NewFilterState>
): NewFilterState {
    // toList stores a new read-only list rather than the mutable working list.
    return scope.state.copy(
        isFilterApplied = false,
        pickedPreselectedDates = list.toList()
    )
}
