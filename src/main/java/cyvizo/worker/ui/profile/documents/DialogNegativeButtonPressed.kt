package cyvizo.worker.ui.profile.documents

import cyvizo.worker.ui.profile.documents.models.DocumentListSideEffect
import cyvizo.worker.ui.profile.documents.models.DocumentListState
import cyvizo.worker.ui.profile.documents.models.DocumentsDialogType
import org.orbitmvi.orbit.syntax.g_2

/**
 * Every dialog type gets the same CloseDialog side effect.
 */
internal suspend fun g_2<DocumentListState, DocumentListSideEffect>.dialogNegativeButtonPressed(type: DocumentsDialogType) {
    b(DocumentListSideEffect.CloseDialog)
}
