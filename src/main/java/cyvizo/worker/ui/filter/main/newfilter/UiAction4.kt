/*
 * Stores a spec list picked elsewhere into the state and turns loading off, keeping every other
 * field.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterAction
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<NewFilterState, NewFilterSideEffect>.selectSpecList(action: NewFilterAction) {
    reduce { withSpecList(action, this) }
}

internal fun withSpecList(action: NewFilterAction, scope: IntentContext<NewFilterState>): NewFilterState {
    return scope.state.copy(
        isLoading = false,
        selectedSpecList = (action as NewFilterAction.NewSpecListSelected).selectedSpecList
    )
}
