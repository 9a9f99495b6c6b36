/*
 * Models the radius filter as three states, each with its display string resource; a chosen radius
 * passes its kilometre count as that string's argument.
 */
package cyvizo.worker.ui.filter.main.newfilter.models

import cyvizo.worker.ui.common.models.UiText

sealed class FilterRadiusType(val text: UiText) {
    data object NoRestriction : FilterRadiusType(UiText.StringResource(2131952322))

    data object NotEnabled : FilterRadiusType(UiText.StringResource(2131952323))

    data class SelectedRadius(val radiusKm: Int) :
        FilterRadiusType(UiText.StringResource(2131952324, radiusKm))
}
