/*
 * An IOException that carries an HTTP status code and an optional parsed server error, both folded
 * into its message by either constructor.
 */
package cyvizo.worker.data.core.exception

import java.io.IOException
import cyvizo.worker.data.entity.network.home.common.ServerErrorResponse

open class HttpServerRequestException : IOException {
  val code: Int
  val error: ServerErrorResponse?

  constructor(
    code: Int,
    error: ServerErrorResponse? = null,
  ) : super("code $code payload $error") {
    this.code = code
    this.error = error
  }

  constructor(
    code: Int,
    error: ServerErrorResponse? = null,
    throwable: Throwable,
  ) : super("code $code payload $error", throwable) {
    this.code = code
    this.error = error
  }

  /**
   * Returns the server's message, or defErrorText when error or its message is null.
   */
  fun getFirstErrorOr(defErrorText: String) =
    error?.serverErrorMessage ?: defErrorText

  override fun toString(): String = "HttpServerRequestException(" +
    "code=$code, error=$error)"
}
