package cyvizo.worker.ui.profile.documents.models

import java.io.File

/**
 * Действие пользователя на экране "Список документов"
 */
sealed class DocumentListAction {

    /**
     * Была нажата кнопка сохранения
     */
    data object SaveButtonPressed : DocumentListAction()

    /**
     * Была нажата кнопка съёмки фото
     */
    data object MakePhotoButtonPressed : DocumentListAction()

    /**
     * Был выбран документ (возвращаем его файл)
     */
    data class DocumentPicked(val document: File) : DocumentListAction()

    /**
     * Был сделан снимок (возвращаем путь к снимку)
     */
    data class DocumentMade(val documentPath: String) : DocumentListAction()

    /**
     * Page actions identify the page by its documentId, not by its list position.
     */
    data class DocumentPageDeleteButtonPressed(val documentId: String) : DocumentListAction()

    data class DocumentPagePressed(val documentId: String) : DocumentListAction()

    /**
     * A press on the center icon is reported apart from a press on the page itself.
     */
    data class DocumentPageCenterIconPressed(val documentId: String) : DocumentListAction()

    data object BackButtonPressed : DocumentListAction()

    data object DocErrorLinkPressed : DocumentListAction()

    data object DocErrorUploadButtonPressed : DocumentListAction()

    /**
     * Carries the dialog type, so one action covers the positive button of every documents dialog.
     */
    data class DialogPositiveButtonPressed(val type: DocumentsDialogType) : DocumentListAction()

    /**
     * Negative-button counterpart, also keyed by dialog type.
     */
    data class DialogNegativeButtonPressed(val type: DocumentsDialogType) : DocumentListAction()
}
