/*
 * One-off events the PDF screen reacts to, such as navigating back.
 */
package cyvizo.worker.compose.ui.screens.common.pdf.models

sealed class PdfDocumentSideEffect {
    data object NavigationBack : PdfDocumentSideEffect()
}
