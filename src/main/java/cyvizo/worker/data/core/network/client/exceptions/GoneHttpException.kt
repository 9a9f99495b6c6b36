/*
 * IOException that carries a FirebaseException.Payload, whose toString() becomes the message.
 */
package cyvizo.worker.data.core.network.client.exceptions

import java.io.IOException
import cyvizo.worker.data.core.network.client.FirebaseException

class GoneHttpException(val payload: FirebaseException.Payload) : IOException(payload.toString())
