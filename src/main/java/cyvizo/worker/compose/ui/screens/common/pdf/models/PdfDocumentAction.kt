/*
 * Lists the user actions the PDF screen sends to its view model.
 */
package cyvizo.worker.compose.ui.screens.common.pdf.models

sealed class PdfDocumentAction {
    data object CloseButtonPressed : PdfDocumentAction()
}
