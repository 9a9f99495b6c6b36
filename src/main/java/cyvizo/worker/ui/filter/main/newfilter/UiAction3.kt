package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.g_2

internal suspend fun g_2<NewFilterState, NewFilterSideEffect>.navigateBack() {
    // Only emits a side effect; the state is not changed.
    b(NewFilterSideEffect.NavigationBack)
}
