/*
 * Asks the view to go back by posting NavigationBack; the state is not changed.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<NewFilterState, NewFilterSideEffect>.navigateBack() {
    postSideEffect(NewFilterSideEffect.NavigationBack)
}
