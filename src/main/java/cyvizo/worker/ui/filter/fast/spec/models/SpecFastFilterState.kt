/*
 * Holds the spec fast filter screen state: the items shown, an empty list by default.
 */
package cyvizo.worker.ui.filter.fast.spec.models

import cyvizo.worker.ui.filter.main.models.FilterItemUiModel

data class SpecFastFilterState(
    val fastFilterItemList: List<FilterItemUiModel> = listOf(),
)
