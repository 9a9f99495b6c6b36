package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterAction
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.e_2
import org.orbitmvi.orbit.syntax.g_2

internal suspend fun g_2<NewFilterState, NewFilterSideEffect>.selectSpecList(action: NewFilterAction) {
    c { withSpecList(action, this) }
}

internal fun withSpecList(action: NewFilterAction, e: e_2<NewFilterState, NewFilterSideEffect>): NewFilterState {
    return e.a.copy(
        isLoading = false,
        selectedSpecList = (action as NewFilterAction.NewSpecListSelected).specList
    )
}
