/*
 * Recomputes hasFilters by turning the current state into filter data through the view model.
 * hasFilters is true when that data is not empty.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<NewFilterState, NewFilterSideEffect>.updateHasFilters(viewModel: NewFilterViewModel) {
    reduce { withHasFilters(viewModel, this) }
}

internal fun withHasFilters(viewModel: NewFilterViewModel, scope: IntentContext<NewFilterState>): NewFilterState {
    // Reads scope.state, the state at reduce time, so hasFilters matches the fields being kept.
    val filterData = viewModel.getFilterDataFromState(scope.state)
    return scope.state.copy(hasFilters = !filterData.isEmpty())
}
