/*
 * Swaps one document page for a new one across the document list state and keeps the view model's
 * last clicked page in step. The reducer rebuilds documents, subgroups and pages, replacing only
 * pages whose id matches, and recomputes saveEnabled.
 */
package cyvizo.worker.ui.profile.documents

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.IntentContext
import cyvizo.worker.ui.profile.documents.models.DocumentListState
import cyvizo.worker.ui.profile.documents.models.DocumentUiModel

internal object ReplacePageIntent {

    internal fun replacePageInState(
        model: DocumentsListViewModel,
        oldPageId: String,
        newPage: DocumentUiModel.DocumentPageUiModel,
        context: IntentContext<*>
    ): DocumentListState {
        val state = context.state as DocumentListState
        // Every page whose id equals oldPageId is replaced, so duplicate ids are all swapped; if
        // none match, nothing changes except saveEnabled.
        return state.copy(
            documents = state.documents.map { document ->
                document.copy(
                    subgroups = document.subgroups.map { subgroup ->
                        subgroup.copy(
                            pages = subgroup.pages.map { page ->
                                if (page.id == oldPageId) newPage else page
                            }
                        )
                    }
                )
            },
            saveEnabled = model.isSaveButtonEnable()
        )
    }

    internal suspend fun DocumentsListViewModel.execute(
        syntax: SimpleSyntax<DocumentListState, *>,
        oldPageId: String,
        newPage: DocumentUiModel.DocumentPageUiModel
    ) {
        syntax.reduce {
            replacePageInState(this@execute, oldPageId, newPage, this)
        }
        // Runs after the reduce, and only redirects lastClickedPage when the replaced page was the
        // one last clicked.
        if (lastClickedPage?.id == oldPageId) {
            lastClickedPage = newPage
        }
    }
}
