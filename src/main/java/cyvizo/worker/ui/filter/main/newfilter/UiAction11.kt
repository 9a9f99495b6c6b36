package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.e_2
import org.orbitmvi.orbit.syntax.g_2

internal suspend fun g_2<NewFilterState, NewFilterSideEffect>.updateHasFilters(viewModel: NewFilterViewModel) {
    c { withHasFilters(viewModel, this) }
}

internal fun withHasFilters(viewModel: NewFilterViewModel, e: e_2<NewFilterState, NewFilterSideEffect>): NewFilterState {
    // hasFilters is recomputed from the full filter data, so it becomes false whenever that data
    // is empty.
    val filterData = viewModel.getFilterDataFromState(e.a)
    return e.a.copy(hasFilters = !filterData.isEmpty())
}
