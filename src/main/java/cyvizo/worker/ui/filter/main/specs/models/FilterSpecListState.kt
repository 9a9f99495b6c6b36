/*
 * Immutable state for the spec filter screen, so each change is a new instance.
 */
package cyvizo.worker.ui.filter.main.specs.models

import cyvizo.worker.R
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.ui.common.models.UiText

/**
 * The default `buttonText` counts `selectedSpecList` only at construction, so a `copy()` that
 * changes just the selection keeps the earlier count.
 */
data class FilterSpecListState(
    val allSpecs: List<SpecModel> = emptyList(),
    val selectedSpecList: List<SpecModel> = emptyList(),
    val buttonText: UiText = UiText.StringResource(R.string.spec, selectedSpecList.size),
    val isSpecListVisible: Boolean = false,
    val isResetEnabled: Boolean = false
)
