/*
 * Sets the chosen radius in km as SelectedRadius and clears isLoading, unless that exact radius is
 * already selected.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.FilterRadiusType
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class NewRadiusSelectedBlock(private val selectedRadius: Int) {

    suspend operator fun invoke(syntax: SimpleSyntax<NewFilterState, *>) {
        val radiusType = (syntax.state as NewFilterState).radiusType

        // Nothing to update if the same radius is already selected
        if (radiusType is FilterRadiusType.SelectedRadius && radiusType.radiusKm == selectedRadius) return

        // Any other previous type, including NotEnabled or NoRestriction, is replaced by
        // SelectedRadius.
        syntax.reduce { (state as NewFilterState).copy(isLoading = false, radiusType = FilterRadiusType.SelectedRadius(selectedRadius)) }
    }
}
