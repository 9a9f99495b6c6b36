/*
 * Rewrites any 204 No Content response to status 200 and passes every other response through
 * unchanged.
 */
package cyvizo.worker.data.core.network.client

import okhttp3.Interceptor
import okhttp3.Response

class Code204Interceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(request = chain.request())
        return if (response.code != NO_CONTENT_CODE) {
            response
        } else {
            // Only the status code is replaced; newBuilder carries over the headers, message and
            // body of the original response.
            response.newBuilder().code(SUCCESS_CODE).build()
        }
    }

    companion object {
        private const val NO_CONTENT_CODE = 204
        private const val SUCCESS_CODE = 200
    }
}
