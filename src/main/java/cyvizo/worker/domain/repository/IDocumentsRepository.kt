/*
 * Declares suspend calls for the user's files: listing, creating, uploading and deleting
 * documents, uploading an avatar and confirmation photos, and downloading or clearing cached
 * files. Upload progress goes to a ProgressRequestListener.
 */
package cyvizo.worker.domain.repository

import java.io.File
import java.io.FileNotFoundException

import cyvizo.worker.data.core.network.retrofit.ProgressRequestListener
import cyvizo.worker.domain.models.common.SimpleOkModel
import cyvizo.worker.domain.models.documents.CreateDocumentModel
import cyvizo.worker.domain.models.documents.DocumentPaginationModel
import cyvizo.worker.domain.models.documents.UploadDocumentModel

interface IDocumentsRepository {
    suspend fun getDocuments(): DocumentPaginationModel

    suspend fun uploadAvatar(
        file: File,
        listener: ProgressRequestListener
    ): SimpleOkModel

    suspend fun createDocument(
        docType: String,
        extension: String,
        fileName: String,
    ): CreateDocumentModel

    suspend fun uploadDocument(
        file: File,
        isPdf: Boolean,
        listener: ProgressRequestListener
    ): UploadDocumentModel

    suspend fun deleteDocument(documentId: String): SimpleOkModel

    suspend fun uploadPhotoConfirmation(
        id: String,
        file: File,
        isPdf: Boolean,
        listener: ProgressRequestListener
    )

    suspend fun deleteConfirmationPhoto(id: String)

    /**
     * This is the only member here that is not suspend, so callers can build the link outside a
     * coroutine.
     */
    fun getPhotoConfirmationLink(id: String): String

    suspend fun cleanUpCacheFolder()

    @Throws(FileNotFoundException::class)
    suspend fun downloadFile(link: String): File
}
