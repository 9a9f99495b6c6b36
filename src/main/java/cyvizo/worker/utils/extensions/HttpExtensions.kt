/*
 * Wraps a file as a multipart form part. The upload variant sends its bytes through
 * ProgressRequestBody so the listener can follow progress.
 */
package cyvizo.worker.utils.extensions

import java.io.File
import cyvizo.worker.data.core.network.retrofit.ProgressRequestBody
import cyvizo.worker.data.core.network.retrofit.ProgressRequestListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun File.toRequestBody(): MultipartBody.Part {
    return MultipartBody.Part.createFormData("file", "file", asRequestBody("multipart/form-data".toMediaType()))
}

fun File.toUploadRequestBody(
    listener: ProgressRequestListener,
    fileName: String = "file",
    contentType: String = "multipart/form-data"
): MultipartBody.Part {
    // The same name is used for both the form field and the filename.
    return MultipartBody.Part.createFormData(fileName, fileName, ProgressRequestBody(this, contentType, listener))
}
