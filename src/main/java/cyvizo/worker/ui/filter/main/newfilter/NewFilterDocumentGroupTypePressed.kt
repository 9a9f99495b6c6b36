/*
 * Toggles a document group type in selectedDocumentsList. A type already present is removed, and
 * any other type is added at the end. The result replaces the list in state and resets
 * isFilterApplied to false.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun NewFilterViewModel.runDocumentGroupTypePressed(
    document: DocumentGroupType,
    syntax: SimpleSyntax<NewFilterState, NewFilterSideEffect>
) {
    // A mutable copy of the state list is edited, so the state itself only changes through reduce.
    val list = syntax.state.selectedDocumentsList.toMutableList()

    if (list.contains(document)) {
        // Only the first equal entry is removed.
        list.remove(document)
    } else {
        list.add(document)
    }

    syntax.reduce { reduceSelectedDocuments(list, this) }
}

private fun reduceSelectedDocuments(
    list: List<DocumentGroupType>,
    scope: IntentContext<NewFilterState>
): NewFilterState {
    // list.toList() keeps the stored value separate from the mutable working list.
    return scope.state.copy(
        isFilterApplied = false,
        selectedDocumentsList = list.toList()
    )
}
