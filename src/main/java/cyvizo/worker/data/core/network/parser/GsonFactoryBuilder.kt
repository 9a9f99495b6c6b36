/*
 * Wraps a ready Gson into a Retrofit converter factory, so request and response bodies use its
 * registered adapters.
 */
package cyvizo.worker.data.core.network.parser

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

internal class GsonFactoryBuilder(private val gson: Gson) {

    fun build(): Converter.Factory {
        if (gson == null) throw NullPointerException("gson == null")
        return GsonConverterFactory.create(gson)
    }
}
