/*
 * Sealed set of user intents for the favorite filters screen: load a page of filters (optionally
 * forced), select a filter, or delete one by its string id.
 */
package cyvizo.worker.ui.favorite.child.filters.models

import cyvizo.worker.domain.models.filter.FiltersModel

sealed class FavoriteFiltersAction {
    data class LoadFilters(val forced: Boolean, val page: Int) : FavoriteFiltersAction()

    data class FilterItemPressed(val filter: FiltersModel) : FavoriteFiltersAction()

    data class DeleteFilter(val filterId: String) : FavoriteFiltersAction()
}
