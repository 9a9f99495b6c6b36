/*
 * Screen state holding the fast filters, which are empty until supplied.
 */
package cyvizo.worker.ui.home.map.models

data class HomeState(
    val fastFilters: List<FastFilterModel> = emptyList()
)
