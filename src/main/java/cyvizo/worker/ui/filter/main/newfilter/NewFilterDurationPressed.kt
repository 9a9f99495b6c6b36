package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.e_2
import org.orbitmvi.orbit.syntax.g_2

internal suspend fun NewFilterViewModel.runDurationPressed(
    model: DurationModel,
    g: g_2<NewFilterState, NewFilterSideEffect>
) {
    // The toggle is keyed on durationInterval, and the pressed model's own isSelected is ignored.
    // Every entry with that interval flips.
    val jobDurationList = g.a().jobDurationList.map {
        if (it.durationInterval == model.durationInterval) {
            it.copy(isSelected = !it.isSelected)
        } else {
            it
        }
    }

    g.c { e -> reduceJobDurations(jobDurationList, e) }
}

private fun reduceJobDurations(
    list: List<DurationModel>,
    e: e_2<NewFilterState, NewFilterSideEffect>
): NewFilterState {
    // map already built a new list, so it is stored without another copy.
    return e.a.copy(
        isFilterApplied = false,
        jobDurationList = list
    )
}
