/*
 * An IOException whose message is the toString of the given check data.
 */
package cyvizo.worker.data.core.exception.checkingin

import java.io.IOException

class CheckingInNoGeoException(data: CheckingInOutExceptionData) : IOException(
  data.toString()
)
