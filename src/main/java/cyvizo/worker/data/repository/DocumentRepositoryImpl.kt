/*
 * Hands avatar, document and confirmation-photo operations to the remote data source and maps its
 * responses to domain models. downloadFile keeps an in-memory map from a link's hash code to a
 * file saved under the "pdfs" folder in the app cache directory. cleanUpCacheFolder empties that
 * folder and the map together, so the map never points at files it has deleted. After getDocuments
 * builds its page model, it also sends the stored user profile to MetricaReporter.
 */
package cyvizo.worker.data.repository

import java.io.File
import cyvizo.worker.TheApplication
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.core.network.retrofit.ProgressRequestListener
import cyvizo.worker.data.datasource.documents.DocumentsRemoteDataSource
import cyvizo.worker.data.entity.network.home.documents.request.CreateDocumentRequest
import cyvizo.worker.domain.models.common.SimpleOkModel
import cyvizo.worker.domain.models.documents.CreateDocumentModel
import cyvizo.worker.domain.models.documents.DocumentPaginationModel
import cyvizo.worker.domain.models.documents.UploadDocumentModel
import cyvizo.worker.domain.repository.IDocumentsRepository
import cyvizo.worker.metrica.MetricaReporter

class DocumentRepositoryImpl(
    private val source: DocumentsRemoteDataSource,
    private val userDataHolder: UserDataHolder
) : IDocumentsRepository {

    companion object {
        const val PDF_TYPE = "pdfs"
        const val PDF_FILE_NAME_POSTFIX = ".pdf"
        const val PDF_FILE_NAME_PREFIX = "pdf_file_"
    }

    // Downloaded files keyed by the hash code of their link
    private val fileCache = HashMap<Int, File>()

    override suspend fun uploadAvatar(file: File, listener: ProgressRequestListener): SimpleOkModel =
        source.uploadUserAvatar(file, listener).toModel()

    override suspend fun uploadDocument(file: File, isPdf: Boolean, listener: ProgressRequestListener): UploadDocumentModel =
        source.uploadDocument(file, isPdf, listener).toModel()

    override suspend fun createDocument(docType: String, extension: String, fileName: String): CreateDocumentModel =
        source.createDocument(
            CreateDocumentRequest(
                fileName,
                docType,
                extension
            )
        ).toModel()

    override suspend fun deleteDocument(documentId: String): SimpleOkModel =
        source.deleteDocument(documentId).toModel()

    override suspend fun downloadFile(link: String): File {
        // The key is the link's hash code, not the link itself, so two links with equal hash codes
        // share one cache entry.
        val documentHashCode = link.hashCode()
        val cacheFile = fileCache[documentHashCode]

        // On a hit, the stored File is returned with no network call.
        if (cacheFile != null) return cacheFile

        val folder = File(TheApplication.instance.cacheDir, PDF_TYPE)
        if (!folder.exists()) {
            folder.mkdir()
        }

        // The current time in milliseconds gives each download its own name, such as
        // pdf_file_<millis>.pdf, so repeated downloads do not overwrite each other.
        val pdfFile = File(folder, PDF_FILE_NAME_PREFIX + System.currentTimeMillis() + PDF_FILE_NAME_POSTFIX)

        // The file is cached only after getPdfFile returns, so a call that throws leaves nothing
        // in the map.
        return source.getPdfFile(link, pdfFile).also {
            fileCache[documentHashCode] = it
        }
    }

    /**
     * The page number is kept as it is, and any document whose toModel() returns null is dropped
     * from the list.
     */
    override suspend fun getDocuments(): DocumentPaginationModel = source.getDocuments().let {
        DocumentPaginationModel(
            it.page,
            it.realData.mapNotNull { doc -> doc.toModel() }
        ).also {
            // The profile is reported only when the holder has one, and only after the model is
            // built.
            userDataHolder.getUserProfile()?.let { user -> MetricaReporter.updateProfile(user) }
        }
    }

    override suspend fun uploadPhotoConfirmation(id: String, file: File, isPdf: Boolean, listener: ProgressRequestListener) {
        source.uploadPhotoConfirmation(id, file, isPdf, listener)
    }

    override suspend fun deleteConfirmationPhoto(id: String) {
        source.deleteConfirmationPhoto(id)
    }

    override fun getPhotoConfirmationLink(id: String): String =
        source.getPhotoConfirmationLink(id)

    override suspend fun cleanUpCacheFolder() {
        // listFiles() returns null when the folder does not exist, and then nothing is deleted.
        File(TheApplication.instance.cacheDir, PDF_TYPE).listFiles()?.forEach {
            it.delete()
        }
        // Clearing the map stops later downloadFile calls from returning the files just deleted.
        fileCache.clear()
    }

}
