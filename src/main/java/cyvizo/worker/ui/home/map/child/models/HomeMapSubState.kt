/*
 * Holds the map's radius overlay. The defaults mean no circle, an empty label and a hidden radius
 * view.
 */
package cyvizo.worker.ui.home.map.child.models

import com.yandex.mapkit.geometry.Circle
import cyvizo.worker.ui.common.models.UiText

data class HomeMapSubState(
    val radiusCircle: Circle? = null,
    val radiusViewText: UiText = UiText.DynamicString(""),
    val radiusViewVisibility: Boolean = false
)
