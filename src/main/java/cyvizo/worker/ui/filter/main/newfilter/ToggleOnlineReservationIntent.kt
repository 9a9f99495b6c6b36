/*
 * Flips the online reservation flag through reduce. The companion function does the actual state
 * copy and can be called on its own.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.Syntax

internal class ToggleOnlineReservationIntent {
    suspend fun Syntax<NewFilterState, *>.invoke() = reduce {
        toggleOnlineReservation(state)
    }

    companion object {
        fun toggleOnlineReservation(state: NewFilterState): NewFilterState {
            // Using != true maps both null and false to true, and true to false.
            return state.copy(false, isOnlineReservation = state.isOnlineReservation !=true )
        }
    }

}
