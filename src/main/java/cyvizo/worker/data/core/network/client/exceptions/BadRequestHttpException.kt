/*
 * IOException that keeps a FirebaseException.Payload and uses the payload's toString() as its
 * message.
 */
package cyvizo.worker.data.core.network.client.exceptions

import java.io.IOException
import cyvizo.worker.data.core.network.client.FirebaseException

class BadRequestHttpException(val payload: FirebaseException.Payload) : IOException(payload.toString())
