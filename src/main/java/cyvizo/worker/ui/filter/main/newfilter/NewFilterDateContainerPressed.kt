package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.e_2
import org.orbitmvi.orbit.syntax.g_2

internal suspend fun NewFilterViewModel.runDateContainerPressed(
    filterDateModel: FilterDateModel,
    g: g_2<NewFilterState, NewFilterSideEffect>
) {
    val list = g.a().pickedPreselectedDates.toMutableList()

    // A second press on a picked date removes it. Equality of FilterDateModel decides, and remove
    // drops only the first match.
    if (list.contains(filterDateModel)) {
        list.remove(filterDateModel)
    } else {
        list.add(filterDateModel)
    }

    g.c { e -> reducePickedDates(list, e) }
}

private fun reducePickedDates(
    list: List<FilterDateModel>,
    e: e_2<NewFilterState, NewFilterSideEffect>
): NewFilterState {
    // toList gives the state its own read-only copy, not the local MutableList.
    return e.a.copy(
        isFilterApplied = false,
        pickedPreselectedDates = list.toList()
    )
}
