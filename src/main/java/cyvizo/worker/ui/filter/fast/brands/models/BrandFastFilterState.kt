/*
 * Immutable screen state whose defaults give an empty item list and no loading indicator.
 */
package cyvizo.worker.ui.filter.fast.brands.models

import cyvizo.worker.ui.filter.main.models.FilterItemUiModel

data class BrandFastFilterState(
    val fastFilterItemList : List<FilterItemUiModel> = emptyList(),
    val isLoading: Boolean = false,
)
