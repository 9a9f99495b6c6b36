/*
 * An IOException that keeps the affected fileId next to the message and cause.
 */
package cyvizo.worker.domain.exceptions

import java.io.IOException

class FileUploadingException(message: String?, cause: Throwable?, val fileId: String) : IOException(message, cause)
