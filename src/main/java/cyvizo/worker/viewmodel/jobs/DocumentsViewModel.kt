/*
 * Turns DocumentUseCase flows into LiveData, starts document loading and downloads PDF files per
 * link. getDocuments posts a loading Outcome and then calls the use case. documentsEmitter takes
 * its success values from the documentList flow and combines them with the local list LiveData
 * through lastValueWith. downloadPdf keeps one emitter per link hash, so repeated calls for a link
 * return the same LiveData.
 */
package cyvizo.worker.viewmodel.jobs

import timber.log.Timber
import livedata.InstructionEmitter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import cyvizo.worker.domain.models.documents.DocumentPaginationModel
import cyvizo.worker.domain.repository.IDocumentsRepository
import cyvizo.worker.domain.usecase.DocumentUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.utils.extensions.lastValueWith
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel
import java.io.File

class DocumentsViewModel(
    private val documentRepository: IDocumentsRepository,
    private val documentUseCase: DocumentUseCase
) : BaseCatchableViewModel() {

    // One emitter per link, keyed by the link's hash code
    private val pdfDownloadViewModels =
        hashMapOf<Int, InstructionEmitter<File?>>()

    @Deprecated("")
    val emitterChangedLiveData =documentUseCase.documentsChanged.asLiveData()
    private val _documentsListLiveData = MutableLiveData<Outcome<DocumentPaginationModel?>>()

    @Deprecated("")
    val documentsEmitter: LiveData<Outcome<DocumentPaginationModel?>> = _documentsListLiveData
        .lastValueWith(
            documentUseCase.documentList
                .map { Outcome.success(it) }.asLiveData()
        )

    val isPassportApprovedEmitter: LiveData<Boolean> = documentUseCase.isPassportApprovedEmitter
        .asLiveData()

    fun downloadPdf(fullLink: String): LiveData<File?> {
        // Links with equal hash codes share an emitter; calling twice with one link returns the
        // same object, and each call starts a new download.
        val hashCode = fullLink.hashCode()
        val liveData = pdfDownloadViewModels[hashCode] ?: InstructionEmitter<File?>()
            .apply { pdfDownloadViewModels[hashCode] = this }

        viewModelScope.launch {
            // The LiveData is returned at once, and its value is posted from this coroutine at
            // least 150 ms later.
            delay(150)
            try {
                liveData.postValue(documentRepository.downloadFile(fullLink))
            } catch (e: Throwable) {
                Timber.e(e)
                // A failed download is only logged and reaches observers as a null file.
                liveData.postValue(null)
            }
        }
        return liveData
    }


    fun getDocuments() {
        runSafety({
            // The use case's result is not posted here; success values reach documentsEmitter
            // through documentList.
            _documentsListLiveData.postValue(Outcome.loading(true))
            documentUseCase.getUserDocuments()
        }, CoroutineExceptionHandler { context, exception ->
            recordException(exception)
            _documentsListLiveData.postValue(Outcome.failure(exception))
        })
    }

}
