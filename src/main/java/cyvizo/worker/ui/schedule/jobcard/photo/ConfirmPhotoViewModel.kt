/*
 * Drives a screen for attaching a confirmation photo or PDF to a schedule. UI actions enter
 * through uiAction, which dispatches to intents that update ConfirmPhotoState and post side
 * effects. InitViewModelWithPreload must come first, since the link and upload paths read the
 * stored schedule's id. An upload moves the document state from UPLOADING_STARTED, with progress
 * percentages, to SUCCESS, while handleError turns it into FAILURE. The hasPhoto flag, set on
 * preload or after a finished upload, is reported to the previous screen when the user goes back.
 */
package cyvizo.worker.ui.schedule.jobcard.photo

import androidx.core.os.bundleOf
import cyvizo.worker.data.core.network.retrofit.ProgressRequestListener
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.domain.repository.IDocumentsRepository
import cyvizo.worker.ui.view.home.ViewSingleDocumentInSchedule
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel
import java.io.File

class ConfirmPhotoViewModel(
    private val isPreviousScreenNeedUpdate: Boolean,
    private val documentsRepository: IDocumentsRepository
) : BaseOrbitCatchableViewModel<ConfirmPhotoState, ConfirmPhotoSideEffect>(
    initialState = ConfirmPhotoState()
) {

    /**
     * Set only by initViewModelWithPreload; getPhotoLink and uploadDocument dereference it, so
     * they depend on that action having run.
     */
    private var schedule: ScheduleModel? = null
    /**
     * Becomes true when the schedule already has a completeDoc or when an upload returns without
     * throwing; nothing here sets it back to false.
     */
    private var hasPhoto = false
    /**
     * Holds the last upload's file and type so RetryUploadPhoto can repeat it; while it is null, a
     * retry does nothing.
     */
    private var retryUploadFunction: (() -> Unit)? = null

    fun uiAction(action: ConfirmPhotoAction) {
        when (action) {
            is ConfirmPhotoAction.InitViewModel -> {
                TODO("load schedule with ScheduleUseCase and call InitViewModelWithPreload")
            }
            is ConfirmPhotoAction.InitViewModelWithPreload -> {
                initViewModelWithPreload(action.schedule)
            }
            is ConfirmPhotoAction.UploadPhoto -> {
                // The closure is stored before it is invoked, so a later retry reuses exactly
                // these arguments.
                retryUploadFunction = { uploadDocument(action.file, action.fileType) }
                retryUploadFunction?.invoke()
            }
            is ConfirmPhotoAction.RetryUploadPhoto -> {
                retryUploadFunction?.invoke()
            }
            is ConfirmPhotoAction.DeletePhoto -> {
                deletePhoto()
            }
            is ConfirmPhotoAction.OnBackPressed -> {
                onBackPressed()
            }
            is ConfirmPhotoAction.GetPhotoLink -> {
                getPhotoLink()
            }
        }
    }

    /**
     * Fetches a link for the schedule's photo, re-enables the send button, then asks the view to
     * show the link in a full-screen dialog.
     */
    private fun getPhotoLink() = intent(true) {
        val link = schedule!!.id.let {
                documentsRepository
                    .getPhotoConfirmationLink(
                        id = it
                    )
            }
        reduce { state.copy(isSendButtonEnabled = true) }
        postSideEffect(ConfirmPhotoSideEffect.ShowFullScreenDialog(link))
    }

    /**
     * Replaces existDocument with a FAILURE state, dropping any progress or link;
     * isSendButtonEnabled is untouched, so after a failed upload it stays false.
     */
    override fun handleError(throwable: Throwable) {
        intent(true) {
            reduce {
                state.copy(
                    existDocument = ConfirmPhotoState.ExistDocument(
                        state = ViewSingleDocumentInSchedule.Companion.ViewState.FAILURE
                    )
                )
            }
        }
    }

    private fun uploadDocument(file: File, fileType: DocumentPageModel.FileType) = intent(true) {
        reduce {
            state.copy(
                isSendButtonEnabled = false,
                existDocument = ConfirmPhotoState.ExistDocument(
                    state = ViewSingleDocumentInSchedule.Companion.ViewState.UPLOADING_STARTED
                )
            )
        }
        // This check runs after the uploading state is shown, so a missing id fails with the
        // screen already in UPLOADING_STARTED.
        if (schedule?.id == null) {
            throw NullPointerException(ERROR_MESSAGE)
        }
        // Each progress callback starts its own intent and rebuilds ExistDocument; for example, 40
        // gives UPLOADING_STARTED with loadingProgress 40.
        val progressRequestListener = object : ProgressRequestListener {
            override fun onProgressUpdate(percentage: Int) {
                intent(true) {
                    reduce {
                        state.copy(
                            existDocument = ConfirmPhotoState.ExistDocument(
                                state = ViewSingleDocumentInSchedule.Companion.ViewState.UPLOADING_STARTED,
                                loadingProgress = percentage
                            )
                        )
                    }
                }
            }
        }
        // isPdf is true only for the PDF file type; every other type is sent as a photo.
        documentsRepository.uploadPhotoConfirmation(
            id = schedule!!.id,
            file = file,
            isPdf = fileType == DocumentPageModel.FileType.PDF,
            listener = progressRequestListener
        )
        // Reached only if the upload call returns normally, so SUCCESS and an enabled send button
        // mean the repository accepted the file.
        reduce {
            state.copy(
                isSendButtonEnabled = true,
                existDocument = ConfirmPhotoState.ExistDocument(
                    state = ViewSingleDocumentInSchedule.Companion.ViewState.SUCCESS,
                )
            )
        }
        hasPhoto = true
    }

    private fun initViewModelWithPreload(schedule: ScheduleModel) = intent(true) {
        this@ConfirmPhotoViewModel.schedule = schedule
        // An existing completeDoc means a photo is already attached, so its link is loaded and
        // shown as SUCCESS; otherwise the initial state is kept.
        hasPhoto = this@ConfirmPhotoViewModel.schedule!!.completeDoc != null
        if (hasPhoto) {
            val link = documentsRepository.getPhotoConfirmationLink(this@ConfirmPhotoViewModel.schedule!!.id)
            reduce {
                state.copy(
                    existDocument = ConfirmPhotoState.ExistDocument(
                        state = ViewSingleDocumentInSchedule.Companion.ViewState.SUCCESS,
                        photoFullUrlLink = link
                    )
                )
            }
        }
    }

    /**
     * Clears only the displayed document: no repository call is made and hasPhoto keeps its value.
     */
    private fun deletePhoto() = intent(true) {
        reduce {
            state.copy(existDocument = null)
        }
    }

    /**
     * The result is true if a photo exists or the caller asked for a refresh, and it is posted
     * before NavigateBack so the previous screen has it when it resumes.
     */
    private fun onBackPressed() = intent(true) {
        postSideEffect(
            ConfirmPhotoSideEffect.SetFragmentResult(
                requestKey = "confirm_photo_fragment",
                result = bundleOf(
                    "FRAGMENT_HAS_CONFIRM_PHOTO_RESULT_BUNDLE_KEY" to (hasPhoto || isPreviousScreenNeedUpdate)
                )
            )
        )
        postSideEffect(ConfirmPhotoSideEffect.NavigateBack)
    }

    companion object {
        const val ERROR_MESSAGE = "ScheduleId is null"
    }
}
