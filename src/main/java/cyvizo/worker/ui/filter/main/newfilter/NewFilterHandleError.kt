package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.e_2
import org.orbitmvi.orbit.syntax.g_2

internal suspend fun NewFilterViewModel.runHandleError(
    throwable: Throwable,
    g: g_2<NewFilterState, NewFilterSideEffect>
) {
    // Both loading flags go false before the SnackBar effect carries the throwable.
    // isFilterApplied is left as it was.
    g.c(::reduceErrorCleared)
    g.b(NewFilterSideEffect.SnackBar(throwable))
}

private fun reduceErrorCleared(e: e_2<NewFilterState, NewFilterSideEffect>): NewFilterState {
    return e.a.copy(
        isLocationLoading = false,
        isProgressBarLoading = false
    )
}
