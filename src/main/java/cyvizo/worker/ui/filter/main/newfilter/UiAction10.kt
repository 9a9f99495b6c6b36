package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.e_2
import org.orbitmvi.orbit.syntax.g_2

internal suspend fun g_2<NewFilterState, NewFilterSideEffect>.saveLocationIfKnown(viewModel: NewFilterViewModel) {
    // Without a last known location nothing is saved and the state is left unchanged, so
    // isLocationSaved keeps its old value.
    if (viewModel.appLastLocation != null) {
        viewModel.saveLocation()
        c { withFlagCleared(this) }
    }
}

internal fun withFlagCleared(e: e_2<NewFilterState, NewFilterSideEffect>): NewFilterState {
    // Also clears isLoading.
    return e.a.copy(isLoading = false, isLocationSaved = true)
}
