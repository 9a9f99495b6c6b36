/*
 * Holds one quick-filter entry: its label, its kind and a mutable selection flag.
 */
package cyvizo.worker.ui.home.map.models

import cyvizo.worker.ui.common.models.UiText

data class FastFilterModel(
    val filterName: UiText,
    val type: FastFilterType,
    var isSelected: Boolean = false,
)
