/*
 * Sealed set of actions a receiver can match exhaustively with when; start-up comes either as a
 * schedule id or as an already loaded ScheduleModel, and the actions with no payload are single
 * data object instances.
 */
package cyvizo.worker.ui.schedule.jobcard.photo

import java.io.File
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.domain.models.schedule.ScheduleModel

sealed class ConfirmPhotoAction {

    data class InitViewModel(
        val scheduleId: String
    ) : ConfirmPhotoAction()

    data class InitViewModelWithPreload(
        val schedule: ScheduleModel
    ) : ConfirmPhotoAction()

    data object RetryUploadPhoto
        : ConfirmPhotoAction()

    /**
     * The file and its document file type travel together in one action.
     */
    data class UploadPhoto(
        val file: File,
        val fileType: DocumentPageModel.FileType
    ) : ConfirmPhotoAction()

    data object GetPhotoLink : ConfirmPhotoAction()

    data object DeletePhoto : ConfirmPhotoAction()

    data object OnBackPressed : ConfirmPhotoAction()
}
