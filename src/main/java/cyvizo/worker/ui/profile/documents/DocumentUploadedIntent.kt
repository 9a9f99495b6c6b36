/*
 * Recomputes the saveEnabled flag of the document list state after an upload, through an Orbit
 * reduce.
 */
package cyvizo.worker.ui.profile.documents

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.IntentContext
import cyvizo.worker.ui.profile.documents.models.DocumentListState

internal object DocumentUploadedIntent {

    /**
     * Save is enabled only when the use case reports no uploads still loading and the view model's
     * own check also passes; every other state field is copied unchanged.
     */
    internal fun withSaveEnabled(
        model: DocumentsListViewModel,
        context: IntentContext<*>
    ) = (context.state as DocumentListState).copy(
        saveEnabled = model.documentUseCase.hasLoadings().not() && model.isSaveButtonEnable()
    )

    internal suspend fun DocumentsListViewModel.execute(syntax: SimpleSyntax<DocumentListState, *>) {
        syntax.reduce {
            withSaveEnabled(this@execute, this)
        }
    }
}
