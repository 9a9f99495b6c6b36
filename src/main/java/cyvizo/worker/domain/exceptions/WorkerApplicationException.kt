/*
 * An IOException subtype built from a message only, with no cause.
 */
package cyvizo.worker.domain.exceptions

import java.io.IOException

class WorkerApplicationException(message: String?): IOException(message)
