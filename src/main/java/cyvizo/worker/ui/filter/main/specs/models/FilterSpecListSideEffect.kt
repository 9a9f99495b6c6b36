/*
 * One-off screen events: an error to show, or going back either with the chosen specs or with
 * nothing.
 */
package cyvizo.worker.ui.filter.main.specs.models

import cyvizo.worker.domain.models.common.SpecModel

sealed class FilterSpecListSideEffect {
    data class ShowError(val error: Throwable): FilterSpecListSideEffect()
    data class NavigationBackWithSpecList(val selectedList: List<SpecModel>): FilterSpecListSideEffect()
    data object NavigationBack: FilterSpecListSideEffect()
}
