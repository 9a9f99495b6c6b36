/*
 * Adds the current filter to favourites. Past the guard, it shows loading, builds filter data from
 * state, sends an analytics event, stores the filter through the bookmark repository, then marks
 * the state saved.
 */
package cyvizo.worker.ui.filter.main.newfilter

import app.analytics.events.FilterFavoriteAddEvent
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import cyvizo.worker.utils.extensions.toBaseFilterEvent
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<NewFilterState, NewFilterSideEffect>.saveFilterPressed(viewModel: NewFilterViewModel) {
    // Saving needs a profile and happens only once per filter
    if (!viewModel.userDataHolder.hasProfile() || state.isFilterSaved) {
        return
    }
    reduce { withLoadingState(this) }
    // state here already has isLoading set by the reduce above.
    val filterData = viewModel.getFilterDataFromState(state)
    viewModel.metricaReporter.sendReport(FilterFavoriteAddEvent(filterData.toBaseFilterEvent()))
    viewModel.bookmarkRepository.addFilterInFavorite(filterData)
    // Setting isFilterSaved makes the guard return on any later press.
    reduce { withFilterSaved(this) }
}

internal fun withLoadingState(scope: IntentContext<NewFilterState>): NewFilterState {
    // Also clears isFilterSaved, which is only set back to true by withFilterSaved.
    return scope.state.copy(isLoading = true, isFilterSaved = false)
}

internal fun withFilterSaved(scope: IntentContext<NewFilterState>): NewFilterState {
    return scope.state.copy(isLoading = false, isFilterSaved = true)
}
