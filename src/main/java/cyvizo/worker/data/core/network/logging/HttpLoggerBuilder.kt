package cyvizo.worker.data.core.network.logging

import A8.ExceptionLogger
import W6.HttpLoggingInterceptor
import okhttp3.Interceptor

class HttpLoggerBuilder {
    fun build(): Interceptor {
        val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                ExceptionLogger.i(message)
            }
        }).apply {
            // BODY logs the headers and full bodies of every request and response through
            // ExceptionLogger.i.
            level = HttpLoggingInterceptor.Level.BODY
        }
        return interceptor
    }
}
