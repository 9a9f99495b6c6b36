/*
 * Builds the initial documents-list state from the view model in a single reduce, setting the
 * title, the document groups and the save button flag.
 */
package cyvizo.worker.ui.profile.documents

import cyvizo.worker.R
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.profile.documents.models.DocumentListFlowState
import cyvizo.worker.ui.profile.documents.models.DocumentListSideEffect
import cyvizo.worker.ui.profile.documents.models.DocumentListState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<DocumentListState, DocumentListSideEffect>.initDocumentsList(model: DocumentsListViewModel) {
    reduce { reduceState(model, this) }
}

// A single required document in the profile flow is titled by its own name.
internal fun reduceState(model: DocumentsListViewModel, reducer: IntentContext<DocumentListState>): DocumentListState =
    reducer.state.copy(
        toolbarTitle = if (model.flowState.requiredDocs.size == 1 && model.flowState is DocumentListFlowState.ProfileDocumentListFlow) {
            UiText.DynamicString(model.flowState.requiredDocs.first().toUIName())
        } else {
            UiText.StringResource(R.string.kpi_title)
        },
        documentGroups = model.documentUtils.getUiDocuments(model.flowState.requiredDocs),
        isSaveButtonEnable = model.isSaveButtonEnable(),
    )
