package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.e_2
import org.orbitmvi.orbit.syntax.g_2

internal suspend fun NewFilterViewModel.runDocumentGroupTypePressed(
    document: DocumentGroupType,
    g: g_2<NewFilterState, NewFilterSideEffect>
) {
    val list = g.a().selectedDocumentsList.toMutableList()

    // Same toggle as for dates: pressing a chosen type removes it, and with duplicates only the
    // first occurrence goes.
    if (list.contains(document)) {
        list.remove(document)
    } else {
        list.add(document)
    }

    g.c { e -> reduceSelectedDocuments(list, e) }
}

private fun reduceSelectedDocuments(
    list: List<DocumentGroupType>,
    e: e_2<NewFilterState, NewFilterSideEffect>
): NewFilterState {
    // Any document change resets isFilterApplied, and the state receives a separate read-only
    // copy.
    return e.a.copy(
        isFilterApplied = false,
        selectedDocumentsList = list.toList()
    )
}
