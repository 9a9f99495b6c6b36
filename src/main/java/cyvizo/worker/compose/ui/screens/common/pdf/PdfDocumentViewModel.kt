/*
 * Handles PDF screen user actions as Orbit intents; pressing close posts NavigationBack so the
 * screen can navigate back.
 */
package cyvizo.worker.compose.ui.screens.common.pdf

import cyvizo.worker.compose.ui.screens.common.pdf.models.PdfDocumentAction
import cyvizo.worker.compose.ui.screens.common.pdf.models.PdfDocumentSideEffect
import cyvizo.worker.compose.ui.screens.common.pdf.models.PdfDocumentState
import cyvizo.worker.viewmodel.base.BaseOrbitUIViewModel

class PdfDocumentViewModel : BaseOrbitUIViewModel<PdfDocumentState, PdfDocumentSideEffect>(PdfDocumentState()) {
    fun uiAction(action: PdfDocumentAction) = intent(registerIdling = true) {
        when (action) {
            // No reduce is called here, so the state keeps its default values.
            PdfDocumentAction.CloseButtonPressed -> postSideEffect(PdfDocumentSideEffect.NavigationBack)
        }
    }
}
