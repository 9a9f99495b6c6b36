/*
 * An IOException that can be built with just a message or with a message and a non-null cause.
 */
package cyvizo.worker.domain.exceptions

import java.io.IOException

class MinboxResolveException : IOException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable) : super(message, cause)
}
