package cyvizo.worker.ui.profile.documents

import org.orbitmvi.orbit.syntax.g_2
import org.orbitmvi.orbit.syntax.e_2
import cyvizo.worker.ui.profile.documents.models.DocumentListState

internal object DocumentUploadedIntent {

    /**
     * Save stays disabled while any upload is still loading, whatever isSaveButtonEnable returns.
     */
    internal fun withSaveEnabled(
        model: DocumentsListViewModel,
        context: e_2<*>
    ) = (context.a as DocumentListState).copy(
        saveEnabled = model.documentUseCase.hasLoadings().not() && model.isSaveButtonEnable()
    )

    internal suspend fun DocumentsListViewModel.execute(syntax: g_2) {
        syntax.c {
            withSaveEnabled(this@execute, this)
        }
    }
}
