/*
 * Opens the spec list screen by passing the selected specs to FilterSpecListFragment.newInstance
 * and posting the fragment as a Navigation side effect.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import cyvizo.worker.ui.filter.main.specs.FilterSpecListFragment
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<NewFilterState, NewFilterSideEffect>.navigateToSpecList() {
    val navigationEffect = NewFilterSideEffect.Navigation(
        FilterSpecListFragment.newInstance(
            state.selectedSpecList
        ))
    postSideEffect(navigationEffect)
}
