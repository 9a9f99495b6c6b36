/*
 * Builds an OkHttp interceptor that rewrites 301 and 302 responses for requests carrying a
 * non-blank x-local-redirect header. The response's Location value is wrapped in
 * RedirectLocationData, serialized with Gson and set as the new body, while the status and headers
 * are kept. Requests without the header or with a blank value, and non-redirect responses, pass
 * through unchanged.
 */
package cyvizo.worker.data.core.network.client.redirect

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody

class RedirectInterceptionBuilder(
    private val gson: Gson
) {
    // For requests marked with the local-redirect header, a 301/302 response
    // gets a JSON body holding the redirect location.
    fun interceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        request.header(HEADER_REDIRECT_KEY)?.let {
            if (it.isNotBlank()) {
                val response = chain.proceed(request)
                if (response.code == 301 || response.code == 302) {
                    val locationData = RedirectLocationData(
                        response.header(LOCATION_HEADER)
                    )
                    val body = gson
                        .toJson(locationData)
                        .toResponseBody(CONTENT_TYPE.toMediaType())
                    // The old body is closed before being replaced so that its resources are
                    // released.
                    response.body?.close()
                    response
                        .newBuilder()
                        .body(body)
                        .build()
                } else {
                    response
                }
            } else {
                chain.proceed(request)
            }
        } ?: chain.proceed(request)
    }

    companion object {
        private const val HEADER_REDIRECT_KEY = "x-local-redirect"
        private const val HEADER_REDIRECT_VALUE = "0"
        private const val LOCATION_HEADER = "location"
        private const val CONTENT_TYPE = "application/json"
        /**
         * Expands to x-local-redirect:0, and because the value 0 is non-blank it passes the check
         * in interceptor.
         */
        const val REDIRECT_HEADER = "$HEADER_REDIRECT_KEY:$HEADER_REDIRECT_VALUE"
    }
}
