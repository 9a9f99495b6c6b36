/*
 * Drives a screen that lists the documents a flow requires and lets the user photograph or pick a
 * file for each page, then upload, view, delete or cancel it. UI events enter through uiAction,
 * which hands each one to a private handler running in an Orbit MVI intent; these handlers either
 * post side effects (navigation, dialogs, the source picker) or start uploads.
 * DocumentUseCase.uploadDocument emits DocumentUploadingModel values, and documentUploaded maps
 * each one onto a page's view state through replacePage. Handlers for photo, delete, cancel and
 * picked files act on lastClickedPage, so a page must have been pressed before they do anything.
 * The variant of flowState decides which documents are required and where saving leads.
 */
package cyvizo.worker.ui.profile.documents

import app.analytics.events.ActionsDocAddedEvent
import app.analytics.events.BookingDocAddedReport
import app.analytics.events.DriveLicenseAddedEvent
import app.analytics.events.MedicalBookAddedEvent
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import cyvizo.worker.AppPreferences
import cyvizo.worker.MAX_IMAGE_FILE_SIZE
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.exceptions.FileNotIsImageOrSizeInvalid
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.domain.usecase.DocumentUseCase
import cyvizo.worker.domain.usecase.ScheduleUseCase
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.camera.debrain.DetectPassportFragment
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.profile.documents.models.DocumentListAction
import cyvizo.worker.ui.profile.documents.models.DocumentListFlowState
import cyvizo.worker.ui.profile.documents.models.DocumentListSideEffect
import cyvizo.worker.ui.profile.documents.models.DocumentListState
import cyvizo.worker.ui.profile.documents.models.DocumentUiModel.DocumentPageUiModel
import cyvizo.worker.ui.profile.documents.models.DocumentUploadingModel
import cyvizo.worker.ui.profile.documents.models.DocumentsDialogType
import cyvizo.worker.ui.profile.documents.models.PageViewState
import cyvizo.worker.ui.profile.documents.models.UserDocument
import cyvizo.worker.ui.profile.payments.PaymentsDataRootFragment
import cyvizo.worker.ui.schedule.ScheduleRootFragment
import cyvizo.worker.utils.DocumentUtils
import cyvizo.worker.utils.extensions.createFragmentInstance
import cyvizo.worker.utils.view.CustomTypefaceSpanApplier
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel
import unnamed.PhotoLegalCaptureFragment

/**
 * Constructor dependencies are fixed for the view model's lifetime; flowState supplies
 * requiredDocs, and its variant selects the save route and extra analytics.
 */
class DocumentsListViewModel(
    private val flowState: DocumentListFlowState,
    private val documentUtils: DocumentUtils,
    private val userDataHolder: UserDataHolder,
    private val preferences: AppPreferences,
    private val metrica: MetricaReporter,
    private val documentUseCase: DocumentUseCase,
    private val scheduleUseCase: ScheduleUseCase
) : BaseOrbitCatchableViewModel<DocumentListState, DocumentListSideEffect>(DocumentListState()) {

    /**
     * Copy of the page most recently pressed, taken from state at press time; it is not updated
     * when state changes later, and stays null until a page, center icon or delete button is
     * pressed.
     */
    private var lastClickedPage: DocumentPageUiModel? = null

    /**
     * Builds the initial grouped page list from the flow's required documents and computes
     * save-button enablement once, before any user action.
     */
    init {
        intent(true) {
            reduce {
                state.copy(
                    documents = documentUtils.getUiDocuments(flowState.requiredDocs),
                    isSaveButtonEnable = isSaveButtonEnable()
                )
            }
        }
    }

    /**
     * Chooses the capture screen for the current page: a page of docType "passport_main" for a
     * profile whose citizenshipCode is "ru" goes to DetectPassportFragment, and every other case
     * goes to PhotoLegalCaptureFragment. A null lastClickedPage posts nothing.
     */
    private fun makePhotoButtonPressed() = intent(true) {
        val page = lastClickedPage ?: return@intent

        if ("passport_main" == page.docType) {
            val profile = userDataHolder.getUserProfile()
            if (profile?.citizenshipCode == "ru") {
                postSideEffect(DocumentListSideEffect.Navigation(DetectPassportFragment()))
                return@intent
            }
        }

        postSideEffect(DocumentListSideEffect.Navigation(PhotoLegalCaptureFragment()))
    }

    /**
     * Reopens the source picker for the current page; without a pressed page nothing happens.
     */
    private fun docErrorUploadButtonPressed() = intent(true) {
        if (lastClickedPage != null) {
            onEmptyViewSingleObjectClick()
        }
    }

    /**
     * Each lookup returns silently if the page, its error or the error's link URL is missing; the
     * legal screen is posted before the bottom sheet is asked to close.
     */
    private fun docErrorLinkPressed() = intent(true) {
        val last = lastClickedPage ?: return@intent
        val error = last.error ?: return@intent
        val errorUrl = error.link?.url ?: return@intent
        postSideEffect(DocumentListSideEffect.Navigation(BaseLegalFragment.newInstance(errorUrl)))
        postSideEffect(DocumentListSideEffect.CloseDocErrorBottomSheet)
    }

    /**
     * FAILURE retries the upload of the local file kept on the page; collectLatest suspends this
     * intent until the upload flow ends, passing every emission to documentUploaded.
     * SERVER_ERROR_STATE shows the page's error in a bottom sheet, and other states do nothing.
     */
    private fun documentPageCenterIconPressed(documentId: String) = intent(true) {
        lastClickedPage = findPageById(documentId)

        when (lastClickedPage?.viewState) {
            PageViewState.FAILURE -> {
                // A failed page whose file is not local (a server file or none) is not retried.
                val localFile = lastClickedPage?.userUrl as? UserDocument.LocalFile ?: return@intent
                documentUseCase.uploadDocument(
                    file = localFile.file,
                    internalId = lastClickedPage!!.id,
                    documentType = lastClickedPage!!.docType,
                    isReloading = lastClickedPage!!.isReloading()
                ).collectLatest { documentUploaded(it) }
            }
            PageViewState.SERVER_ERROR_STATE -> lastClickedPage?.let { lastClickedPage ->
                lastClickedPage.error?.let { error ->
                    postSideEffect(
                        DocumentListSideEffect.ShowDocErrorBottomSheet(
                            content = error,
                            emoji = UiText.StringResource(R.string.documents_error_upload_again)
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Reacts to a tap by the page's view state: an upload in progress offers a cancellation
     * dialog, an empty page opens the source picker, an uploaded page opens a viewer, and a failed
     * page retries its upload.
     */
    private fun documentPagePressed(documentId: String) = intent(true) {
        lastClickedPage = findPageById(documentId)
        when (lastClickedPage?.viewState) {
            PageViewState.UPLOADING_STARTED -> {
                postSideEffect(
                    DocumentListSideEffect.ShowDialog(
                        type = DocumentsDialogType.CANCELLATION_DIALOG,
                        title = UiText.StringResource(R.string.documents_cancel_upload_title),
                        message = UiText.StringResource(
                            R.string.documents_cancel_upload_text,
                            lastClickedPage!!.name
                        ),
                        positiveButtonText = UiText.StringResource(R.string.documents_cancel_upload_confirm),
                        negativeButtonText = UiText.StringResource(R.string.documents_cancel_upload_dismiss)
                    )
                )
            }
            // Only a page holding a server file opens the full-screen viewer, always as an IMAGE,
            // using the page id and name from lastClickedPage.
            PageViewState.READY_FOR_UPLOADING -> onEmptyViewSingleObjectClick()
            PageViewState.APPROVED, PageViewState.SUCCESS -> {
                (lastClickedPage?.userUrl as? UserDocument.ServerFile)?.let {
                    postSideEffect(
                        DocumentListSideEffect.ShowFullScreenDialog(
                            docId = lastClickedPage!!.id,
                            docName = lastClickedPage!!.name,
                            docLink = it.link,
                            fileType = DocumentPageModel.FileType.IMAGE
                        )
                    )
                }
            }
            // Same retry path as the center icon: the local file kept on the page is uploaded
            // again with the page's current id and type.
            PageViewState.FAILURE -> {
                val localFile = lastClickedPage?.userUrl as? UserDocument.LocalFile ?: return@intent
                documentUseCase.uploadDocument(
                    file = localFile.file,
                    internalId = lastClickedPage!!.id,
                    documentType = lastClickedPage!!.docType,
                    isReloading = lastClickedPage!!.isReloading()
                ).collectLatest { documentUploaded(it) }
            }
            else -> {}
        }
    }

    /**
     * Only the schedule flow goes on to route resolution; the payments, reservation and profile
     * flows post NavigateBack and return from inside the when.
     */
    private fun saveButtonPressed() = intent(true) {
        val route = when (flowState) {
            is DocumentListFlowState.ScheduleDocumentListFlow ->
            {
                // The missed-documents lookup decides the target: null sends the user back to the
                // schedule root with its bottom-bar item selected, anything else is navigated to
                // directly.
                scheduleUseCase.loadMissedDocsFlow()
            }
            is DocumentListFlowState.PaymentsDocumentListFlow -> {
                postSideEffect(
                    DocumentListSideEffect.NavigateBack(PaymentsDataRootFragment())
                )
                return@intent
            }
            is DocumentListFlowState.ReservationDocumentListFlow ->
            {
                // If createFragmentInstance yields null for the parent fragment, nothing is posted
                // and the screen stays open; the profile branch below behaves the same way.
                createFragmentInstance(flowState.parentFragment)
                    ?.let { postSideEffect(DocumentListSideEffect.NavigateBack(it)) }
                return@intent
            }
            is DocumentListFlowState.ProfileDocumentListFlow-> {
                createFragmentInstance(flowState.parentFragment)
                    ?.let { postSideEffect(DocumentListSideEffect.NavigateBack(it)) }
                return@intent
            }
        }

        if (route == null) {
            postSideEffect(
                DocumentListSideEffect.NavigateBack(
                    fragment = ScheduleRootFragment(),
                    selectBottomBarId = cyvizo.worker.R.id.fragment_root
                )
            )
        } else {
            postSideEffect(DocumentListSideEffect.Navigation(route))
        }
    }

    /**
     * Asks the view to show the file source picker; the chosen result returns as DocumentMade or
     * DocumentPicked.
     */
    private fun onEmptyViewSingleObjectClick() = intent(true) {
        postSideEffect(DocumentListSideEffect.ShowSourcePicker)
    }

    /**
     * Called for every value from an upload flow. States other than PROGRESS recompute save-button
     * enablement, so progress ticks do not trigger that reduction; isSaveButtonEnable reads
     * DocumentUtils, not this view model's state.
     */
    internal fun documentUploaded(uploadingModel: DocumentUploadingModel) {
        if (uploadingModel.state != DocumentUploadingModel.State.PROGRESS) {
            intent(true) {
                reduce { state.copy(isSaveButtonEnable = isSaveButtonEnable()) }
            }
        }

        when (uploadingModel.state) {
            DocumentUploadingModel.State.SUCCESS -> {

                // The group is resolved from lastClickedPage re-read from current state, not from
                // uploadingModel.internalId. For each group, the preferences flag is set before
                // the report is sent, so once all required pages of that group are loaded its
                // event is sent at most once.
                when (lastClickedPage?.let { findPageById(it.id) }?.let { findDocGroupByPage(it) }) {
                    DocumentGroupType.PASSPORT -> {
                        if (documentUtils.isRequiredDocsLoaded(DocumentGroupType.PASSPORT) &&
                            !preferences.isPassportAdded()
                        ) {
                            preferences.setPassportAdded()

                            // The passport event is sent only when the profile marks the first
                            // full passport upload; the reservation flow also sends a booking
                            // report.
                            if (userDataHolder.getUserProfile()?.isFirstFullPassportUpload == true) {
                                metrica.sendReport(
                                    ActionsDocAddedEvent(
                                        with(DocumentListFlowState.PaymentsDocumentListFlow) { flowState.toDocSourceEvent() }
                                    )
                                )

                                if (flowState is DocumentListFlowState.ReservationDocumentListFlow) {
                                    metrica.sendReport(BookingDocAddedReport())
                                }

                            }
                        }
                    }
                    DocumentGroupType.MEDICAL -> {
                        if (documentUtils.isRequiredDocsLoaded(DocumentGroupType.MEDICAL) && !preferences.isMedicalAdded()) {
                            preferences.setMedicalAdded()
                            metrica.sendReport(MedicalBookAddedEvent(with(DocumentListFlowState.PaymentsDocumentListFlow) { flowState.toDocSourceEvent() }))
                        }
                    }
                    DocumentGroupType.DRIVE -> {
                        if (documentUtils.isRequiredDocsLoaded(DocumentGroupType.DRIVE) && !preferences.isDriveLicenseAdded()) {
                            preferences.setDriveLicenseAdded()
                            metrica.sendReport(DriveLicenseAddedEvent(with(DocumentListFlowState.PaymentsDocumentListFlow) { flowState.toDocSourceEvent() }))
                        }
                    }
                    else -> {}
                }

                // On success the page's local id is replaced by the server id, so later lookups
                // must use the new id. newPageServerId is asserted non-null, and userUrl becomes a
                // ServerFile, or null when no link came back.
                findPageById(uploadingModel.internalId)?.let {
                    replacePage(
                        uploadingModel.internalId, it.copy(
                            id = uploadingModel.newPageServerId!!,
                            userUrl = uploadingModel.newPageServerLink?.let { link ->
                                UserDocument.ServerFile(link)
                            },
                            viewState = PageViewState.SUCCESS
                        )
                    )
                }
            }
            // A failed upload keeps the page's LocalFile, which lets a later page or center-icon
            // press retry it.
            DocumentUploadingModel.State.FAILURE -> {
                findPageById(uploadingModel.internalId)?.let {
                    replacePage(
                        uploadingModel.internalId, it.copy(
                            viewState = PageViewState.FAILURE
                        )
                    )
                }
            }
            // UPLOADING_STARTED makes a page press offer the cancellation dialog.
            DocumentUploadingModel.State.STARTED -> {
                findPageById(uploadingModel.internalId)?.let {
                    replacePage(
                        uploadingModel.internalId, it.copy(
                            viewState = PageViewState.UPLOADING_STARTED
                        )
                    )
                }
            }
            // Only loadingProgress changes; a null percentage is shown as 0.
            DocumentUploadingModel.State.PROGRESS -> {
                findPageById(uploadingModel.internalId)?.let {
                    replacePage(
                        uploadingModel.internalId, it.copy(
                            loadingProgress = uploadingModel.percentage ?: 0
                        )
                    )
                }
            }
            // These states leave the page unchanged.
            DocumentUploadingModel.State.PREVIOUS_DELETED,
            DocumentUploadingModel.State.ENDED -> {
                //do nothing
            }
        }
    }

    /**
     * Wraps the path of a camera-made file and goes through the same upload path as a picked file.
     */
    private fun documentMade(documentPath: String) = intent(true) {
        createdDocument(File(documentPath))
    }

    /**
     * A file longer than MAX_IMAGE_FILE_SIZE throws FileNotIsImageOrSizeInvalid, ending the intent
     * before the page is changed or any upload starts.
     */
    private fun documentPicked(document: File) = intent(true) {
        // 10 MB
        if (document.length() > MAX_IMAGE_FILE_SIZE) {
            throw FileNotIsImageOrSizeInvalid(
                "File size limit exceed. Picked file size: ${document.length()}. Maximum size of file for app: 10485760",
                true
            )
        }
        createdDocument(document)
    }

    /**
     * Attaches the file to the current page and uploads it; if no page was pressed the file is
     * ignored. The LocalFile is stored first so a later FAILURE can be retried from the page.
     */
    private suspend fun createdDocument(document: File) {
        val newPage = lastClickedPage?.copy(userUrl = UserDocument.LocalFile(document)) ?: return
        // replacePage starts its own intent, so this update is queued rather than applied at once;
        // the upload call below takes its id, type and reload flag from lastClickedPage, not from
        // state.
        replacePage(lastClickedPage!!.id, newPage = newPage)

        val uploadFlow = documentUseCase.uploadDocument(
            file = document,
            internalId = lastClickedPage!!.id,
            documentType = lastClickedPage!!.docType,
            isReloading = lastClickedPage!!.isReloading()
        )
        // Upload values are collected in a subIntent, and each one is passed to documentUploaded.
        subIntent {
            uploadFlow.collectLatest { documentUploaded(it) }
        }
    }

    /**
     * Shows the delete confirmation for the pressed page. The name is styled by two spans split at
     * its length: for a name of 8 characters, lato_black covers 0 to 8 and regular starts at 8.
     */
    private fun documentPageDeleteButtonPressed(documentId: String) = intent(true) {
        lastClickedPage = findPageById(documentId)
        postSideEffect(
            DocumentListSideEffect.ShowDialog(
                type = DocumentsDialogType.DELETE_DOCUMENT_DIALOG,
                title = UiText.StringResource(R.string.documents_delete_title),
                message = UiText.StringResource(R.string.documents_delete_text, lastClickedPage!!.name),
                customTypefaces = listOf(
                    CustomTypefaceSpanApplier.TypefaceSpan(
                        R.font.lato_black,
                        0,
                        lastClickedPage!!.name.length
                    ),
                    CustomTypefaceSpanApplier.TypefaceSpan(
                        R.font.regular,
                        lastClickedPage!!.name.length,
                        -1
                    )
                ),
                positiveButtonText = UiText.StringResource(R.string.documents_delete_confirm),
                negativeButtonText = UiText.StringResource(R.string.documents_delete_dismiss)
            )
        )
    }

    /**
     * Runs the shared HandleErrorIntent logic inside a new intent so it can reduce state or post
     * side effects.
     */
    override fun handleError(throwable: Throwable) {
        intent(true) {
            with(HandleErrorIntent) { handleError(this@intent, throwable) }
        }
    }

    /**
     * Confirms the pending dialog. If lastClickedPage is null, both delete and cancel return
     * before CloseDialog is posted; other types, such as FILE_STILL_UPLOADING, only close the
     * dialog.
     */
    private fun dialogPositiveButtonPressed(type: DocumentsDialogType) =
        intent(true) {
            when (type) {
                DocumentsDialogType.DELETE_DOCUMENT_DIALOG -> {
                    val oldPage = lastClickedPage ?: return@intent
                    documentUseCase.deleteDocument(pageId = oldPage.id)
                    // The page keeps its id and returns to READY_FOR_UPLOADING with no file, so
                    // pressing it again opens the source picker.
                    val newPage = oldPage.copy(userUrl = null, viewState = PageViewState.READY_FOR_UPLOADING)
                    replacePage(oldPageId = oldPage.id, newPage = newPage)

                    // Save enablement is recomputed after a delete only in the payments flow.
                    when (flowState) {
                        is DocumentListFlowState.PaymentsDocumentListFlow -> {
                            reduce { state.copy(isSaveButtonEnable = isSaveButtonEnable()) }
                        }
                        else -> {}
                    }
                }
                // Cancels the upload that is in progress for the pressed page by its id.
                DocumentsDialogType.CANCELLATION_DIALOG -> {
                    documentUseCase.cancelLoading(id = lastClickedPage?.id ?: return@intent)
                }
                else -> {}
            }
            postSideEffect(DocumentListSideEffect.CloseDialog)
        }

    /**
     * Only the delete and cancellation dialogs react to the negative button; the still-uploading
     * dialog is built without one.
     */
    private fun dialogNegativeButtonPressed(type: DocumentsDialogType) =
        intent(true) {
            when (type) {
                DocumentsDialogType.DELETE_DOCUMENT_DIALOG,
                DocumentsDialogType.CANCELLATION_DIALOG -> {
                    postSideEffect(DocumentListSideEffect.CloseDialog)
                }
                else -> {}
            }
        }

    /**
     * Leaving is blocked while any upload is in progress: the user gets an information dialog
     * instead of NavigateBack.
     */
    private fun backButtonPressed() = intent(true) {
        when {
            documentUseCase.hasLoadings() -> {
                postSideEffect(
                    DocumentListSideEffect.ShowDialog(
                        type = DocumentsDialogType.FILE_STILL_UPLOADING,
                        title = UiText.StringResource(R.string.documents_still_uploading_title),
                        message = UiText.StringResource(R.string.documents_still_uploading_text),
                        positiveButtonText = UiText.StringResource(R.string.documents_still_uploading_ok),
                        negativeButtonText = null
                    )
                )
            }
            else -> postSideEffect(DocumentListSideEffect.NavigateBack())
        }
    }

    // Enabled only when every required document group is approved or waiting for review
    private fun isSaveButtonEnable(): Boolean =
        flowState.requiredDocs.count { type ->
            documentUtils.getGroupTypeState(type) !in listOf(
                DocumentUtils.DocumentState.APPROVED,
                DocumentUtils.DocumentState.WAITING
            )
        } == 0

    /**
     * Returns the docGroup of the document whose subgroups hold a page equal to the given one,
     * compared with == against current state, or null when none matches.
     */
    private fun findDocGroupByPage(page: DocumentPageUiModel) =
        container.stateFlow.value.documents.find { document ->
            document.subgroups.find { subgroup ->
                subgroup.pages.find { p ->
                    p == page
                } != null
            } != null
        }?.docGroup

    /**
     * Searches every page in every subgroup of the latest state value, so reductions still queued
     * in pending intents are not seen.
     */
    private fun findPageById(documentId: String) =
        container.stateFlow.value.documents.flatMap { it.subgroups }.flatMap { it.pages }
            .find { it.id == documentId }

    /**
     * Rebuilds the document tree, swapping each page whose id matches oldPageId; an unknown id
     * leaves the content unchanged.
     */
    private fun replacePage(oldPageId: String, newPage: DocumentPageUiModel) =
        intent(true) {
            reduce {
                state.copy(
                    documents = state.documents.map { document ->
                        document.copy(
                            subgroups = document.subgroups.map { subgroup ->
                                subgroup.copy(
                                    pages = subgroup.pages.map { page ->
                                        if (page.id == oldPageId) newPage else page
                                    }
                                )
                            }
                        )
                    }
                )
            }
        }

    /**
     * The only public entry for UI events; the exhaustive when sends each action type to its
     * handler, passing on the action's payload.
     */
    fun uiAction(action: DocumentListAction) {
        when (action) {
            is DocumentListAction.DialogNegativeButtonPressed -> dialogNegativeButtonPressed(action.type)
            is DocumentListAction.DialogPositiveButtonPressed -> dialogPositiveButtonPressed(action.type)
            is DocumentListAction.BackButtonPressed -> backButtonPressed()
            is DocumentListAction.DocErrorLinkPressed -> docErrorLinkPressed()
            is DocumentListAction.DocErrorUploadButtonPressed -> docErrorUploadButtonPressed()
            is DocumentListAction.DocumentMade -> documentMade(action.documentPath)
            is DocumentListAction.DocumentPageCenterIconPressed -> documentPageCenterIconPressed(
                action.documentId
            )
            is DocumentListAction.DocumentPagePressed -> documentPagePressed(action.documentId)
            is DocumentListAction.DocumentPageDeleteButtonPressed -> documentPageDeleteButtonPressed(
                action.documentId
            )
            is DocumentListAction.MakePhotoButtonPressed -> makePhotoButtonPressed()
            is DocumentListAction.SaveButtonPressed -> saveButtonPressed()
            is DocumentListAction.DocumentPicked -> documentPicked(action.document)
        }
    }
}
