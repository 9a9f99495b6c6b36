/*
 * Answers a click on the empty documents view by posting the side effect that shows the source
 * picker.
 */
package cyvizo.worker.ui.profile.documents

import cyvizo.worker.ui.profile.documents.models.DocumentListSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal object OnEmptyViewClickIntent {

    internal suspend fun execute(syntax: SimpleSyntax<*, DocumentListSideEffect>) {
        syntax.postSideEffect(DocumentListSideEffect.ShowSourcePicker)
    }
}
