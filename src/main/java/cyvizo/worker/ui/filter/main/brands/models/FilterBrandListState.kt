/*
 * Immutable UI state for the brand filter list; every field has a default, so calling the
 * constructor with no arguments gives a complete starting state.
 */
package cyvizo.worker.ui.filter.main.brands.models

import cyvizo.worker.R
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel

data class FilterBrandListState(
    val filterItemList: List<FilterItemUiModel> = emptyList(),
    val buttonText: UiText = UiText.StringResource(R.string.reset),
    val isBrandListVisible: Boolean = true,
    val isButtonEnabled: Boolean = true,
    val isLoading: Boolean = false,
)
