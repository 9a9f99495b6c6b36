/*
 * Immutable state for the favorite filters screen; with all defaults it holds no specs, a null
 * pagination model before any page is set, and loading off.
 */
package cyvizo.worker.ui.favorite.child.filters.models

import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.models.filter.FilterPaginationModel

data class FavoriteFiltersState(
    val allSpecs: List<SpecModel> = emptyList(),
    val filterPaginationModel: FilterPaginationModel? = null,
    val isLoading: Boolean = false
)
