/*
 * An IOException whose message is the toString of the shared check-in/out data.
 */
package cyvizo.worker.data.core.exception.checkingout

import java.io.IOException
import cyvizo.worker.data.core.exception.checkingin.CheckingInOutExceptionData

class CheckingOutNoGeoException(data: CheckingInOutExceptionData) : IOException(
  data.toString()
)
