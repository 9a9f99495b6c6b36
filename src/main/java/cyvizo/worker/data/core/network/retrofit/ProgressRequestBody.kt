/*
 * Streams a file as an OkHttp request body in 2048-byte chunks and reports upload percentage to a
 * listener. The listener is called only when the integer percentage changes, so at most 101
 * distinct values reach it per write.
 */
package cyvizo.worker.data.core.network.retrofit

import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * RequestBody that delivers upload progress updates.
 */

@Suppress("MagicNumber")
class ProgressRequestBody(
    private val mFile: File,
    private val contentType: String,
    private val mListener: ProgressRequestListener,
) : RequestBody() {

    /**
     * Starts at -1 so the first chunk always reports, even 0%. It is not reset between writeTo
     * calls.
     */
    private var previousProgress = -1

    override fun contentLength(): Long = mFile.length()

    override fun contentType(): MediaType? = contentType.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        val fileLength = mFile.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

        FileInputStream(mFile).use { inputStream ->
            var uploaded: Long = 0
            var read: Int
            do {
                read = inputStream.read(buffer)
                if (read == -1) break
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
                // Multiplies before dividing, in Long, and then floors. For example, 1000 of 3000
                // bytes gives 33. An empty file returns -1 on its first read, so this division by
                // zero length is never reached.
                val progress = (100 * uploaded / fileLength).toInt()
                if (previousProgress != progress) {
                    previousProgress = progress
                    mListener.onProgressUpdate(progress)
                }
            } while (true)
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
