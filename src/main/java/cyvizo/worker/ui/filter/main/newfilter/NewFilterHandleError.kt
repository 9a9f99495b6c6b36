package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun NewFilterViewModel.runHandleError(
    throwable: Throwable,
    g: SimpleSyntax<NewFilterState, NewFilterSideEffect>
) {
    // Both loading flags go false before the SnackBar effect carries the throwable.
    // isFilterApplied is left as it was.
    g.reduce(::reduceErrorCleared)
    g.postSideEffect(NewFilterSideEffect.SnackBar(throwable))
}

private fun reduceErrorCleared(e: IntentContext<NewFilterState>): NewFilterState {
    return e.state.copy(
        isLocationLoading = false,
        isLoading = false
    )
}
