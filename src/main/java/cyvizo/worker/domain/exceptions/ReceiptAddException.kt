/*
 * An IOException subtype that carries a message and an optional cause.
 */
package cyvizo.worker.domain.exceptions

import java.io.IOException

class ReceiptAddException(message: String?, cause: Throwable?) : IOException(message, cause)
