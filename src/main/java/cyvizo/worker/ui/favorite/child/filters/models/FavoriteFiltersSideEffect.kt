/*
 * One-off events for the favorite filters screen; the only case carries a Throwable to show as an
 * error.
 */
package cyvizo.worker.ui.favorite.child.filters.models

sealed class FavoriteFiltersSideEffect {

    data class ShowError(val error: Throwable) : FavoriteFiltersSideEffect()
}
