/*
 * Resets the new-filter screen: clears the picked search object, rebuilds the brand choices with
 * none selected, then replaces the whole state.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.models.FilterItemUiModel
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<NewFilterState, NewFilterSideEffect>.resetPressed(viewModel: NewFilterViewModel) {
    viewModel.pickedSearchObject = null
    // Only featured brands are offered again after a reset
    viewModel.allBrandUiModelList = viewModel.allBrandList
        .filter { it.isFeatured }
        .map { FilterItemUiModel(it.id, it.logoUrl, it.name, false) }
    // Runs after the brand list is rebuilt, because createResetState reads allBrandUiModelList.
    reduce { createResetState(viewModel, this) }
}

/**
 * Builds a new state instead of copying, so every field except brandList takes its constructor
 * default.
 */
internal fun createResetState(viewModel: NewFilterViewModel, scope: IntentContext<NewFilterState>): NewFilterState {
    return NewFilterState(
        brandList = viewModel.allBrandUiModelList
    )
}
