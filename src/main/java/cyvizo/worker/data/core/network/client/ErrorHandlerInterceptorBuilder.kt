/*
 * Builds an OkHttp interceptor that turns failed HTTP responses into HttpServerRequestException
 * and reports most of them through reportToFirebase. Before proceeding, it captures the URL,
 * method, user id and request body for the report payload, using a placeholder when the body is
 * over 1 MiB. A 401 triggers the global logout catcher and throws UnauthorizedException. Other
 * failures are parsed as ServerErrorResponse JSON with Gson. UnknownHostException becomes
 * NoInternetConnectionException, and other unexpected exceptions become HttpServerRequestException
 * with code -1.
 */
package cyvizo.worker.data.core.network.client

import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.UnknownHostException
import cyvizo.worker.GlobalLogoutCatcher
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.core.exception.HttpServerRequestException
import cyvizo.worker.data.core.exception.NoInternetConnectionException
import cyvizo.worker.data.core.exception.UnauthorizedException
import cyvizo.worker.data.core.network.client.exceptions.BadRequestHttpException
import cyvizo.worker.data.core.network.client.exceptions.ForbiddenHttpException
import cyvizo.worker.data.core.network.client.exceptions.GoneHttpException
import cyvizo.worker.data.core.network.client.exceptions.NotFoundHttpException
import cyvizo.worker.data.core.network.client.exceptions.Status415HttpException
import cyvizo.worker.data.entity.network.home.common.ServerErrorResponse
import cyvizo.worker.utils.extensions.reportToFirebase
import okhttp3.Interceptor
import okhttp3.Request
import okio.Buffer

class ErrorHandlerInterceptorBuilder(
    private val parser: Gson,
    private val logoutCatcher: GlobalLogoutCatcher,
    private val userDataHolder: UserDataHolder,
) {

    fun build(): Interceptor = Interceptor { chain: Interceptor.Chain ->
        try {
            val request = chain.request()
            val url = request.url
            val method = request.method
            val userId = userDataHolder.getUserProfile()?.id

            // A request without a body, or with an unknown length (contentLength returns -1),
            // counts as small, so its body is read in full.
            val contentLength = request.body?.contentLength() ?: 0L
            val bodyAsString = if (contentLength > MAX_BODY_LOG_SIZE) {
                "RequestBody too long"
            } else {
                request.bodyToString()
            }

            val response = chain.proceed(request)
            // Responses with codes 200..299 are returned untouched, so everything below handles
            // failures only.
            if (response.isSuccessful) return@Interceptor response

            val code = response.code
            // If the ignore_error header is exactly "true", or the request goes to the mock test
            // host, the request still fails with an exception but is not reported.
            val ignore = request.headers["ignore_error"] == "true" ||
                    request.isTestServerMockContainer()

            // Every non-successful status is reported, except ignored requests and 404 from suggest paths
            val isPathWithReturn404OnError = url.toString().contains("/suggest") && response.code == NOT_FOUND_CODE

            // Example: a 404 from a URL containing /suggest sets realIgnore, so it throws without
            // a report, while a 404 from any other URL is reported as NotFoundHttpException.
            val realIgnore = ignore || isPathWithReturn404OnError

            if (code == HTTP_UNAUTHORIZED) {
                // The body is never read on this path, so the response is closed here to release
                // its connection before throwing.
                response.close()
                logoutCatcher.catch()
                throw UnauthorizedException()
            }

            // A local function that captures code, url, method, bodyAsString and userId, so every
            // report on this response carries the same request details.
            fun reportException(errorMessage: String) {
                val exception = FirebaseException(
                    FirebaseException.Payload(
                        requestUrl = url.toString(),
                        requestMethod = method,
                        requestBody = bodyAsString,
                        userId = userId,
                        error = errorMessage,
                    )
                )
                // Known 4xx codes map to specific exception types that share one payload; any
                // other code is reported as the generic FirebaseException.
                val firebaseException = when (code) {
                    BAD_REQUEST_CODE -> BadRequestHttpException(exception.payload)
                    GONE_CODE -> GoneHttpException(exception.payload)
                    UNAVAILABLE_LEGAL_REASONS_CODE -> Status415HttpException(exception.payload)
                    FORBIDDEN_CODE -> ForbiddenHttpException(exception.payload)
                    NOT_FOUND_CODE -> NotFoundHttpException(exception.payload)
                    else -> exception
                }
                firebaseException.reportToFirebase()
            }

            // With no body there is nothing to parse, so only the status code is thrown.
            val body = response.body ?: kotlin.run {
                if (!realIgnore) reportException("Empty body $code")
                throw HttpServerRequestException(code)
            }
            try {
                // string() consumes and closes the body, so it can be read only once here.
                val bodyString = body.string()
                // Each non-ignored failure with a body is reported here once, before parsing is
                // attempted.
                if (!realIgnore) reportException("$code $bodyString")

                // A null from tryParse, whether from malformed JSON or from empty text, falls
                // through to the generic message below.
                tryParse(bodyString, ServerErrorResponse::class.java)?.let { errorResponse ->
                    throw HttpServerRequestException(code, errorResponse)
                } ?: kotlin.run {
                    if (!realIgnore) reportException("Unknown how to parse it $code $bodyString")
                    throw HttpServerRequestException(
                        code, ServerErrorResponse(
                            NON_HTTP_ERROR_MESSAGE,
                            bodyString
                        )
                    )
                }
            } catch (e: HttpServerRequestException) {
                // This exception is rethrown as-is so that the catch-all below does not replace
                // the parsed server error with a bare code.
                throw e
            } catch (e: Exception) {
                if (!realIgnore) {
                    reportException("Non HTTP exception. ${e.message} ${e.javaClass.simpleName}")
                }
                throw HttpServerRequestException(code)
            }
        } catch (e: HttpServerRequestException) {
            // Errors already built above pass through unchanged instead of being wrapped again
            // with code -1.
            throw e
        } catch (e: UnknownHostException) {
            throw NoInternetConnectionException()
        } catch (e: Exception) {
            // A code of -1 marks a failure that has no HTTP status, such as an I/O error thrown by
            // proceed.
            throw HttpServerRequestException(
                code = -1,
                error = ServerErrorResponse(DEFAULT_ERROR_MESSAGE, null),
                throwable = e,
            )
        }
    }

    private fun Request.bodyToString(): String {
        return try {
            // The body is written into an in-memory Okio buffer and decoded as UTF-8; a request
            // without a body gives an empty string.
            val copy = this.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun <T> tryParse(data: String, clazz: Class<T>): T? {
        return try {
            parser.fromJson<T>(data, clazz)
        } catch (e: Exception) {
            null
        }
    }

    private fun Request.isTestServerMockContainer() = url.host.contains("mock.test-server.example")

    companion object {
        // HTTP STATUSES
        private const val BAD_REQUEST_CODE = 400
        private const val GONE_CODE = 410
        private const val UNAVAILABLE_LEGAL_REASONS_CODE = 451
        private const val FORBIDDEN_CODE = 403
        private const val NOT_FOUND_CODE = 404

        private const val DEFAULT_ERROR_MESSAGE = "Ошибка"
        private const val NON_HTTP_ERROR_MESSAGE =
            "Что-то пошло не так. Пожалуйста, попробуйте позже или обратитесь в службу поддержки."
        // This is 1 MiB; any request declaring a larger content length is logged with a
        // placeholder instead of its body.
        private const val MAX_BODY_LOG_SIZE = 1 * 1024 * 1024
    }

}
