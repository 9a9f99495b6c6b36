package cyvizo.worker.data.core.network.client

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Builds the app's one OkHttpClient from the interceptors NetworkClientKoinModule hands over, in
 * the order of its constructor.
 *
 * Order on the way out (the first added sees the request first and the response last): the
 * user-agent, mobile and auth headers are set, the request is logged, then the error handler wraps
 * everything closer to the network, so it sees the response after the pagination, redirect and
 * 204 rewrites and after Chucker.
 */
class OkHttpClientBuilder(
    private val loggingInterceptor: Interceptor,
    private val errorHandlerInterceptor: Interceptor,
    private val authInterceptor: Interceptor,
    private val paginationInterceptor: Interceptor,
    private val redirectHandlerInterceptor: Interceptor,
    private val userAgentInterceptor: Interceptor,
    private val mobileHeaderInterceptor: Interceptor,
    private val chuckerInterceptor: Interceptor,
    private val code204Interceptor: Interceptor,
) {

    fun buildClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(mobileHeaderInterceptor)
        .addInterceptor(authInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(errorHandlerInterceptor)
        .addInterceptor(paginationInterceptor)
        .addInterceptor(redirectHandlerInterceptor)
        .addInterceptor(code204Interceptor)
        .addInterceptor(chuckerInterceptor)
        .build()

    private companion object {
        const val TIMEOUT_SECONDS = 60L
    }
}
