/*
 * Defines a sealed set of one-shot effects for a document list screen, each subtype carrying only
 * what is needed to show a toast, navigate, show or close a dialog, bottom sheet or full-screen
 * view, or report a Throwable. Because the class is sealed, a when expression over it can be
 * exhaustive without an else branch.
 */
package cyvizo.worker.ui.profile.documents.models

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.utils.view.CustomTypefaceSpanApplier

sealed class DocumentListSideEffect {

    data class ShowToast(
        val text: UiText
    ) : DocumentListSideEffect()

    data class Navigation(val destination: Fragment) : DocumentListSideEffect()

    /**
     * Both fields default to null, so NavigateBack() carries neither a target fragment nor a
     * bottom bar item id.
     */
    data class NavigateBack(
        val fragment: Fragment? = null,
        @IdRes val selectBottomBarId: Int? = null
    ) : DocumentListSideEffect()

    /**
     * The button texts are nullable but have no default, so callers must pass them, even as null.
     */
    data class ShowDialog(
        val type: DocumentsDialogType,
        val title: UiText,
        val message: UiText,
        val positiveButtonText: UiText?,
        val negativeButtonText: UiText?,
        val customTypefaces: List<CustomTypefaceSpanApplier.TypefaceSpan>? = null
    ) : DocumentListSideEffect()

    data object CloseDialog : DocumentListSideEffect()

    data object ShowSourcePicker : DocumentListSideEffect()

    data class ShowDocErrorBottomSheet(
        val content: DocumentPageModel.DocErrorModel,
        val emoji: UiText
    ) : DocumentListSideEffect()

    data object CloseDocErrorBottomSheet : DocumentListSideEffect()

    data class ShowError(
        val throwable: Throwable
    ) : DocumentListSideEffect()

    data class ShowFullScreenDialog(
        val docId: String,
        val docName: String,
        val docLink: String,
        val fileType: DocumentPageModel.FileType
    ) : DocumentListSideEffect()

    data object CloseFullScreenDialog : DocumentListSideEffect()
}
