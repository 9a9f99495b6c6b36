/*
 * Moves the worker's documents between the app and ClientApi: listing, creating and deleting
 * records, downloading a PDF into a local file, and multipart uploads of documents, confirmation
 * photos and the avatar with progress sent to a ProgressRequestListener. Uploads first pick a MIME
 * type with getFileType. Downloads stream into the target through saveToFile. API failures are not
 * caught here.
 */
package cyvizo.worker.data.datasource.documents

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.core.network.retrofit.ProgressRequestListener
import cyvizo.worker.data.entity.network.home.common.response.SimpleOkResponse
import cyvizo.worker.data.entity.network.home.documents.request.CreateDocumentRequest
import cyvizo.worker.data.entity.network.home.documents.response.CreateDocumentResponse
import cyvizo.worker.data.entity.network.home.documents.response.DocumentPaginationResponse
import cyvizo.worker.data.entity.network.home.documents.response.UploadDocumentResponse
import cyvizo.worker.utils.extensions.toUploadRequestBody
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class DocumentsRemoteDataSource(private val api: ClientApi) {

    suspend fun getDocuments(): DocumentPaginationResponse {
        return api.getDocuments()
    }

    /**
     * The whole download replaces any existing contents of target, and the same File object is
     * returned; the byte count from saveToFile is dropped.
     */
    suspend fun getPdfFile(fullPath: String, target: File): File {
        saveToFile(api.downloadPdfFile(fullPath).byteStream(), target.absolutePath)
        return target
    }

    fun getPhotoConfirmationLink(id: String): String {
        // Built by string concatenation only, so for id "42" the result ends in
        // "job/42/photo-confirmation"; no request is made.
        return UrlProvider.getTestServerEndpoint() + "job/" + id + "/photo-confirmation"
    }

    suspend fun deleteConfirmationPhoto(id: String): ResponseBody {
        return api.deleteConfirmationPhoto(id)
    }

    suspend fun createDocument(
        createDocumentRequest: CreateDocumentRequest,
    ): CreateDocumentResponse {
        return api.createDocument(
            createDocumentRequest
        )
    }

    suspend fun uploadDocument(
        file: File,
        isPdf: Boolean,
        listener: ProgressRequestListener
    ): UploadDocumentResponse {
        val fileType = getFileType(
            isPdf, file.extension
        )
        // The one fileType string is sent three times: as the file part's content type and as the
        // "type" and "Content-Type" form fields.
        return api.uploadDocument(
            file = file.toUploadRequestBody(
                listener = listener,
                fileName = "file",
                contentType = fileType
            ),
            fileType = MultipartBody.Part.createFormData(
                "type", fileType
            ),
            contentType = MultipartBody.Part.createFormData(
                "Content-Type", fileType
            )
        )

    }

    suspend fun uploadPhotoConfirmation(
        id: String,
        file: File,
        isPdf: Boolean,
        listener: ProgressRequestListener
    ) {
        // The id goes to the API as scheduleId, and the response is discarded, so the method
        // returns Unit.
        val fileType = getFileType(isPdf, file.extension)
        api.uploadPhotoConfirmation(
            scheduleId = id,
            fileType = MultipartBody.Part.createFormData("type", fileType),
            contentType = MultipartBody.Part.createFormData("Content-Type", fileType),
            file = file.toUploadRequestBody(
                listener = listener,
                fileName = "confirmation-photo", contentType = fileType
            )
        )
    }

    suspend fun deleteDocument(
        documentId: String,
    ): SimpleOkResponse {
        return api.deleteDocument(
            documentId = documentId
        )
    }

    suspend fun uploadUserAvatar(
        file: File,
        listener: ProgressRequestListener
    ): SimpleOkResponse {
        // No contentType is passed, so the body uses whatever default toUploadRequestBody applies.
        return api.uploadUserAvatar(
            file = file.toUploadRequestBody(
                listener = listener,
                fileName = "avatar"
            )
        )
    }

    private fun getFileType(isPdf: Boolean, fileExtension: String): String {
        // isPdf wins over the extension; otherwise only an extension ending in png, in any case
        // such as "PNG", gives image/png, and anything else, such as "webp", is labelled
        // image/jpeg.
        val fileType = when {
            isPdf -> "application/pdf"
            fileExtension.endsWith("png", ignoreCase = true) -> "image/png"
            else -> "image/jpeg"
        }
        return fileType
    }

    private fun saveToFile(input: InputStream, file: String): Long {
        // Both streams are closed even if copying throws, and the result is the number of bytes
        // copied.
        return input.use { inputStream ->
            FileOutputStream(File(file)).use {
                inputStream.copyTo(it)
            }
        }
    }

}
