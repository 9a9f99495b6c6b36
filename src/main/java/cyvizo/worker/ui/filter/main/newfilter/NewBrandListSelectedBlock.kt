/*
 * Applies a new brand selection by rebuilding the brand UI list from the view model's full brand
 * list and pushing the result into state. It reuses the filtering that InitActionBlock applies to
 * allBrandList. If that list is empty, the result is empty too.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.domain.models.common.BrandModel
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class NewBrandListSelectedBlock(
    private val brandList: List<BrandModel>,
    private val viewModel: NewFilterViewModel,
) {

    suspend operator fun invoke(syntax: SimpleSyntax<NewFilterState, *>) {
        // The selection is replaced as a whole. Brands missing from brandList lose isSelected, and
        // an empty brandList leaves only the featured brands.
        val selectedBrandIdList = brandList.map { brand -> brand.id }

        viewModel.allBrandUiModelList = viewModel.allBrandList
            .filter { brandModel -> brandModel.isFeatured || selectedBrandIdList.contains(brandModel.id) }
            .sortedWith(NewBrandSortComparator)
            .map { brandModel ->
                FilterItemUiModel(
                    id = brandModel.id,
                    image = brandModel.logoUrl,
                    text = brandModel.name,
                    isSelected = selectedBrandIdList.contains(brandModel.id),
                )
            }

        syntax.reduce { createBrandState(viewModel, this) }
    }

    private companion object {

        fun createBrandState(viewModel: NewFilterViewModel, scope: IntentContext<NewFilterState>): NewFilterState {
            return (scope.state as NewFilterState).copy(isLoading = false, brandList = viewModel.allBrandUiModelList)
        }
    }
}
