package cyvizo.worker.data.core.network.logging

import timber.log.Timber
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Interceptor

class HttpLoggerBuilder {
    fun build(): Interceptor {
        val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Timber.i(message)
            }
        }).apply {
            // BODY logs the headers and full bodies of every request and response through
            // Timber.i.
            level = HttpLoggingInterceptor.Level.BODY
        }
        return interceptor
    }
}
