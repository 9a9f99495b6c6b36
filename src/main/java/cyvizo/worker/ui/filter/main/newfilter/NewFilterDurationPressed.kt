/*
 * Flips the isSelected flag of the duration entries matching the pressed model's durationInterval.
 * Entries are matched by interval, not by the whole model, so a stale isSelected on the pressed
 * model does not matter. The rebuilt list replaces jobDurationList and resets isFilterApplied.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun NewFilterViewModel.runDurationPressed(
    model: DurationModel,
    syntax: SimpleSyntax<NewFilterState, NewFilterSideEffect>
) {
    val jobDurationList = syntax.state.jobDurationList.map {
        // Every entry with an equal interval is flipped, and all others keep their instance.
        if (it.durationInterval == model.durationInterval) {
            it.copy(isSelected = !it.isSelected)
        } else {
            it
        }
    }

    syntax.reduce { reduceJobDurations(jobDurationList, this) }
}

private fun reduceJobDurations(
    list: List<DurationModel>,
    scope: IntentContext<NewFilterState>
): NewFilterState {
    // Stored without copying, since map already built a new list.
    return scope.state.copy(
        isFilterApplied = false,
        jobDurationList = list
    )
}
