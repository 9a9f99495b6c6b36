/*
 * An IOException whose limitExceed flag separates the size-limit case from other rejections.
 */
package cyvizo.worker.domain.exceptions

import java.io.IOException

class FileNotIsImageOrSizeInvalid(message: String?, val limitExceed: Boolean) : IOException(message)
