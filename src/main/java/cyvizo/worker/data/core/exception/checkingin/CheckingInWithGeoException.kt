/*
 * An IOException whose message is the given data's toString.
 */
package cyvizo.worker.data.core.exception.checkingin

import java.io.IOException

class CheckingInWithGeoException(data: CheckingInOutExceptionData) : IOException(
  data.toString()
)
