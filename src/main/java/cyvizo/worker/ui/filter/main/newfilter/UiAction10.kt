/*
 * Saves the app's last known location through the view model, then marks the location saved. With
 * no location, nothing happens and the state is left unchanged.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<NewFilterState, NewFilterSideEffect>.saveLocationIfKnown(viewModel: NewFilterViewModel) {
    if (viewModel.appLastLocation != null) {
        viewModel.saveLocation()
        reduce { withFlagCleared(this) }
    }
}

internal fun withFlagCleared(scope: IntentContext<NewFilterState>): NewFilterState {
    // Turns loading off and sets isLocationSaved; all other fields are copied unchanged.
    return scope.state.copy(isLoading = false, isLocationSaved = true)
}
