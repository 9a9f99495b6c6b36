/*
 * Loads, deletes and uploads the user's documents, and publishes the results as flows. Every
 * refresh goes through getUserDocuments, which adds a SNILS page when the profile has one, stores
 * the list in the user data holder, publishes it on documentList and then emits null on
 * documentsChanged. Each upload runs as a job inside a callbackFlow, keyed by internal id in a
 * concurrent map, so that cancelLoading and hasLoadings can see it. documentsChanged carries the
 * id of a deleted or uploaded page, or null after a full reload.
 */
package cyvizo.worker.domain.usecase

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.core.network.retrofit.ProgressRequestListener
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.domain.models.documents.DocumentPaginationModel
import cyvizo.worker.domain.repository.IDocumentsRepository
import cyvizo.worker.ui.profile.documents.models.DocumentUploadingModel
import cyvizo.worker.ui.profile.documents.models.DocumentUploadingModel.State.ENDED
import cyvizo.worker.ui.profile.documents.models.DocumentUploadingModel.State.PREVIOUS_DELETED
import cyvizo.worker.ui.profile.documents.models.DocumentUploadingModel.State.PROGRESS
import cyvizo.worker.ui.profile.documents.models.DocumentUploadingModel.State.STARTED
import cyvizo.worker.ui.profile.documents.models.DocumentUploadingModel.State.SUCCESS
import cyvizo.worker.utils.DocumentUtils

class DocumentUseCase(
    private val documentUtils: DocumentUtils,
    private val userDataHolder: UserDataHolder,
    private val documentRepository: IDocumentsRepository,
) {
    private val _documentsChanged: MutableSharedFlow<String?> = MutableSharedFlow()

    val documentsChanged = _documentsChanged.asSharedFlow()

    private val _documentList = MutableStateFlow(value = DocumentPaginationModel(null, data = listOf()))

    val documentList = _documentList.asStateFlow()

    /**
     * Re-evaluated for each list value, including the initial empty one, but the result is read
     * from documentUtils' passport group state, not from the emitted model.
     */
    val isPassportApprovedEmitter: Flow<Boolean> = _documentList.mapNotNull {
        (documentUtils.getGroupTypeState(DocumentGroupType.PASSPORT) == DocumentUtils.DocumentState.APPROVED)
    }

    /**
     * Maps an upload's internal id to its job; a second upload with the same id replaces the
     * earlier entry.
     */
    private val setOfLoaderJobs = ConcurrentHashMap<String, Job>()

    /**
     * Returns true only when a job was still running and got cancelled; a finished or cancelled
     * job is just removed and yields false.
     */
    fun cancelLoading(id: String): Boolean {
        if (!setOfLoaderJobs.containsKey(id)) {
            return false
        }
        setOfLoaderJobs[id]?.run {
            return if (isCompleted || isCancelled) {
                setOfLoaderJobs.remove(id)
                false
            } else {
                cancel()
                setOfLoaderJobs.remove(id)
                true
            }
        }
        return false
    }

    /**
     * The deleted id is emitted before the reload, so listeners see the id first and then null
     * once the new list is out.
     */
    suspend fun deleteDocument(pageId: String) {
        documentRepository.deleteDocument(documentId = pageId)
        _documentsChanged.emit(value = pageId)
        getUserDocuments()
    }

    suspend fun getUserDocuments() {
        val documents = documentRepository.getDocuments()
        // The SNILS page is appended to the list the repository returned, which is cast to
        // MutableList, so that list must be mutable.
        userDataHolder.getUserProfile()?.snils?.takeIf { it.isNotEmpty() }?.let {
            (documents.data as MutableList<DocumentPageModel>).add(
                element = DocumentPageModel.getSnilsModel(
                    snils = it
                )
            )
        }
        // The holder is updated before documentList emits, so collectors that read the holder see
        // the same list.
        userDataHolder.setUserDocuments(documents.data)
        _documentList.emit(value = documents)
        _documentsChanged.emit(value = null)
    }

    fun hasLoadings(): Boolean {
        return setOfLoaderJobs.isNotEmpty()
    }

    // Emits the uploading states of the document, including the upload progress
    suspend fun uploadDocument(
        file: File,
        internalId: String,
        documentType: String,
        isReloading: Boolean = false
    ): Flow<DocumentUploadingModel> = callbackFlow {
        // Launched in the callbackFlow scope, so cancelling the collector cancels the upload
        // through awaitClose.
        val loaderJob = launch {
            send(DocumentUploadingModel(STARTED, internalId = internalId, percentage = null))
            // On reload the old page is deleted first, and its id is announced before the new
            // upload starts.
            if (isReloading) {
                documentRepository.deleteDocument(documentId = internalId)
                _documentsChanged.emit(value = internalId)
                send(DocumentUploadingModel(PREVIOUS_DELETED, internalId = internalId, percentage = null))
            }
            val dataModel = documentRepository.uploadDocument(
                file = file,
                isPdf = false,
                object : ProgressRequestListener {
                    override fun onProgressUpdate(percentage: Int) {
                        // Progress comes from a non-suspending callback, so trySend is used, and
                        // an update is dropped if the channel buffer is full.
                        trySend(
                            DocumentUploadingModel(
                                state = PROGRESS,
                                internalId = internalId,
                                percentage = percentage
                            )
                        )
                    }
                })
            // Register the uploaded file as a document of the given type
            val documentPageModel = documentRepository.createDocument(
                docType = documentType,
                extension = dataModel.extension,
                fileName = dataModel.filename
            )
            // The list is reloaded before ENDED, so it already holds the new page when listeners
            // react.
            getUserDocuments()

            _documentsChanged.emit(value = internalId)
            send(DocumentUploadingModel(ENDED, internalId = internalId, percentage = null))
            // Removed before SUCCESS, so hasLoadings no longer counts this upload when the success
            // model arrives.
            setOfLoaderJobs.remove(key = internalId)
            // The id is the last path segment of the returned url, for example "/files/a/42" gives
            // "42".
            send(
                DocumentUploadingModel(
                    state = SUCCESS, internalId = internalId,
                    percentage = null,
                    newPageServerLink = UrlProvider.getTestServerEndpoint(false) + documentPageModel.url,
                    newPageServerId = documentPageModel.url.split("/").last()
                )
            )
            close()
        }
        setOfLoaderJobs[internalId] = loaderJob
        try {
            awaitClose {
                loaderJob.cancel()
            }
        } catch (e: Exception) {
            // Two-argument remove drops the entry only if it still maps to this job, not to a
            // newer one with the same id.
            setOfLoaderJobs.remove(internalId, loaderJob)
        } finally {
            close()
        }
    }
}
