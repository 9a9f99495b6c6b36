/*
 * Assembles a Retrofit instance from the given converter factory, base URL and OkHttp client.
 */
package cyvizo.worker.data.core.network.retrofit

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The builder for [Retrofit].
 */
class RetrofitBuilder(
    private val converterFactory: Converter.Factory,
    private val serverUrl: String,
    private val client: OkHttpClient,
) {

    /**
     * validateEagerly makes Retrofit check all service interface methods when create is called,
     * instead of on first use.
     */
    fun build(): Retrofit =
        Retrofit.Builder()
            .validateEagerly(true)
            .addConverterFactory(converterFactory)
            .baseUrl(serverUrl)
            .client(client)
            .build()
}
