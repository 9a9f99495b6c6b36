/*
 * Holds immutable screen state whose defaults give a caption header, an empty document list and a
 * disabled save button.
 */
package cyvizo.worker.ui.profile.documents.models

import cyvizo.worker.R
import cyvizo.worker.ui.common.models.UiText

data class DocumentListState(
    val headerText: UiText = UiText.StringResource(R.string.pdr_tool_caption),
    val documents: List<DocumentUiModel> = emptyList(),
    val isSaveButtonEnable: Boolean = false,
)
