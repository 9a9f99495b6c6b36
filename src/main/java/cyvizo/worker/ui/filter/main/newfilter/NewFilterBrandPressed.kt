/*
 * Handles a press on a brand filter item by flipping that brand's selection in the view model's
 * allBrandUiModelList and then copying the whole list into state as brandList. The view model
 * field is the source the state is rebuilt from, so the state is replaced rather than edited in
 * place, and any brand change resets isFilterApplied to false.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.models.FilterItemUiModel
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun NewFilterViewModel.runBrandPressed(
    brand: FilterItemUiModel,
    syntax: SimpleSyntax<NewFilterState, NewFilterSideEffect>
) {
    // Toggle the pressed brand, keep the selection of all others
    allBrandUiModelList = allBrandUiModelList.map {
        // Matching is by id, so an id missing from the list leaves every selection unchanged.
        it.copy(
            isSelected = if (it.id == brand.id) !it.isSelected else it.isSelected
        )
    }
    syntax.reduce { reduceAllBrands(this) }
}

private fun NewFilterViewModel.reduceAllBrands(scope: IntentContext<NewFilterState>): NewFilterState {
    return scope.state.copy(
        isFilterApplied = false,
        brandList = allBrandUiModelList
    )
}
