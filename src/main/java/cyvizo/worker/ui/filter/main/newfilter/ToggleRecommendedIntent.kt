/*
 * Flips the recommended flag through reduce, with the state change kept in a standalone companion
 * function.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.Syntax

internal class ToggleRecommendedIntent {
    suspend fun Syntax<NewFilterState, *>.invoke() = reduce {
        toggleRecommended(state)
    }
    companion object {
        fun toggleRecommended(state: NewFilterState): NewFilterState {
            // A null value is treated like false, so the first toggle sets it to true.
            return state.copy(false, isRecommended = state.isRecommended !=true )
        }
    }

}
