/*
 * Immutable display state for one selectable filter entry, with an optional image.
 */
package cyvizo.worker.ui.filter.main.models

data class FilterItemUiModel(
    val id: String,
    val image: String?,
    val text: String,
    val isSelected: Boolean,
)
