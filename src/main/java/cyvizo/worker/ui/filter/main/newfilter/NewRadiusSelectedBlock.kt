package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.FilterRadiusType
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.g_2

/**
 * selectedRadius is in kilometres, matching SelectedRadius.radiusKm.
 */
class NewRadiusSelectedBlock(private val selectedRadius: Int) {

    suspend operator fun invoke(g: g_2) {
        val radiusType = (g.a() as NewFilterState).radiusType

        // Nothing to update if the same radius is already selected
        if (radiusType is FilterRadiusType.SelectedRadius && radiusType.radiusKm == selectedRadius) return

        // Any other radius type, such as NotEnabled, NoRestriction or a different radius, is
        // replaced.
        g.c { (a as NewFilterState).copy(isLoading = false, radiusType = FilterRadiusType.SelectedRadius(selectedRadius)) }
    }
}
