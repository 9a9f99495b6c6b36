/*
 * Adds the current access token as the Authorization header to each outgoing OkHttp request. Hosts
 * containing "servicebus" pass through untouched. Requests that carry the "@" marker header opt
 * out of the token, and the marker is removed before sending.
 */
package cyvizo.worker.data.core.network.protection

import okhttp3.Interceptor
import okhttp3.Response

class RequestSignInterceptor(
    private val credentialsProvider: ICredentialsProvider,
) : Interceptor {

    companion object {
        private const val KEY_HEADER_MARKER = "@"
        private const val KEY_HEADER_VALUE = "NoAuth"
        private const val HEADER_SERVER_SIGN = "Authorization"
        private const val KEY_SERVICE_BUS = "servicebus"
        /**
         * Written as a name:value pair. intercept checks only the header name "@", so the value
         * does not matter.
         */
        const val INTERCEPT_HEADER_DATA = "$KEY_HEADER_MARKER:$KEY_HEADER_VALUE"
    }

    @SuppressWarnings("ReturnCount, NestedBlockDepth")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.host.contains(KEY_SERVICE_BUS)) return chain.proceed(request)

        val headerNames = request.headers(KEY_HEADER_MARKER)

        val builderRequest = request.newBuilder()
        val token = credentialsProvider.token

        // A blank token adds no header, so the request goes out unsigned.
        if (headerNames.isEmpty() && token.isNotBlank())
            builderRequest.addHeader(HEADER_SERVER_SIGN, token)

        builderRequest.removeHeader(KEY_HEADER_MARKER)

        return chain.proceed(builderRequest.build())

    }
}
