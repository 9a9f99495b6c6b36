/*
 * Holds the PDF screen's state, a build version text defaulting to an empty dynamic string.
 */
package cyvizo.worker.compose.ui.screens.common.pdf.models

import cyvizo.worker.ui.common.models.UiText

data class PdfDocumentState(
    val buildVersionText: UiText = UiText.DynamicString("")
)
