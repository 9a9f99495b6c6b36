/*
 * Flips the filter's active flag through reduce. The companion function holds the pure state
 * change, so it can be applied without running the intent.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.Syntax

internal class ToggleActiveIntent {
    suspend fun Syntax<NewFilterState, *>.invoke() = reduce {
        toggleActive(state)
    }

    companion object {
        fun toggleActive(state: NewFilterState): NewFilterState {
            // A null flag counts as not true, so null becomes true.
            return state.copy(false, isActive = state.isActive !=true )

        }
    }

}
