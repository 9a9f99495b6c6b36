package cyvizo.worker.ui.filter.main.newfilter

import app.analytics.events.FilterFavoriteAddEvent
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import cyvizo.worker.utils.extensions.toBaseFilterEvent
import org.orbitmvi.orbit.syntax.e_2
import org.orbitmvi.orbit.syntax.g_2

internal suspend fun g_2<NewFilterState, NewFilterSideEffect>.saveFilterPressed(viewModel: NewFilterViewModel) {
    // Saving needs a profile and happens only once per filter
    if (!viewModel.userDataHolder.hasProfile() || a().isFilterSaved) {
        return
    }
    // isFilterSaved is forced back to false while the save is in progress.
    c { withLoadingState(this) }
    val filterData = viewModel.getFilterDataFromState(a())
    // The analytics report is sent before the repository call, so it goes out even if adding the
    // favorite then throws.
    viewModel.metricaReporter.sendReport(FilterFavoriteAddEvent(filterData.toBaseFilterEvent()))
    viewModel.bookmarkRepository.addFilterInFavorite(filterData)
    // Not reached if addFilterInFavorite throws, so isFilterSaved stays false and a later press
    // can try again.
    c { withFilterSaved(this) }
}

internal fun withLoadingState(e: e_2<NewFilterState, NewFilterSideEffect>): NewFilterState {
    return e.a.copy(isLoading = true, isFilterSaved = false)
}

internal fun withFilterSaved(e: e_2<NewFilterState, NewFilterSideEffect>): NewFilterState {
    return e.a.copy(isFilterSaved = true)
}
