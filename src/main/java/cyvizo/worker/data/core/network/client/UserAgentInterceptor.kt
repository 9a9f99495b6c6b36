/*
 * OkHttp interceptor that sets the User-Agent of every outgoing request to "Android/" followed by
 * a fixed version string, for example "Android/2.8.0".
 */
package cyvizo.worker.data.core.network.client

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    companion object {

        private const val USER_AGENT_HEADER = "User-Agent"
        private const val ANDROID_PREFIX = "Android/"
    }

    /**
     * header() replaces any User-Agent already on the request instead of adding a second one, and
     * the rebuilt request is then passed down the chain.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain
            .request()
            .newBuilder()
            .header(USER_AGENT_HEADER, createRequestHeaderValue())
            .build()
            .let(chain::proceed)
    }

    private fun createRequestHeaderValue(): String = ANDROID_PREFIX + "2.8.0"
}
