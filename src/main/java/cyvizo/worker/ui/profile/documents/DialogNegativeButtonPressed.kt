/*
 * Every dialog type gets the same result: the negative button only posts a CloseDialog side
 * effect.
 */
package cyvizo.worker.ui.profile.documents

import cyvizo.worker.ui.profile.documents.models.DocumentListSideEffect
import cyvizo.worker.ui.profile.documents.models.DocumentListState
import cyvizo.worker.ui.profile.documents.models.DocumentsDialogType
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<DocumentListState, DocumentListSideEffect>.dialogNegativeButtonPressed(type: DocumentsDialogType) {
    postSideEffect(DocumentListSideEffect.CloseDialog)
}
