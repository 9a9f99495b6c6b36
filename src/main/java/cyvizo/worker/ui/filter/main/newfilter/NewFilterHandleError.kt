/*
 * Handles a failure by clearing both loading flags in state and then posting a SnackBar side
 * effect that carries the throwable.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun NewFilterViewModel.runHandleError(
    throwable: Throwable,
    syntax: SimpleSyntax<NewFilterState, NewFilterSideEffect>
) {
    // State is reduced first, so observers see loading cleared before the side effect arrives.
    syntax.reduce(::reduceErrorCleared)
    syntax.postSideEffect(NewFilterSideEffect.SnackBar(throwable))
}

/**
 * All other fields, including isFilterApplied, keep their values.
 */
private fun reduceErrorCleared(scope: IntentContext<NewFilterState>): NewFilterState {
    return scope.state.copy(
        isLocationLoading = false,
        isLoading = false
    )
}
