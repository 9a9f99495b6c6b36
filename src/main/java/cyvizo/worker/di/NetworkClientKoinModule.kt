/*
 * Builds the HTTP stack in Koin: an OkHttp client assembled from nine qualified interceptor
 * definitions, with a Retrofit instance on top. Both are singletons, so one client is shared
 * across all services.
 */
package cyvizo.worker.di

import cyvizo.worker.data.core.network.client.OkHttpClientBuilder
import cyvizo.worker.data.core.network.retrofit.RetrofitBuilder
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object NetworkClientKoinModule {

    val module: Module get() = module {
        single {
            // The arguments are positional, so the order of these qualified lookups must match the
            // parameter order of OkHttpClientBuilder.
            OkHttpClientBuilder(
                get(qualifier = named(DI_LOG)),
                get(qualifier = named(DI_ERROR)),
                get(qualifier = named(DI_AUTH_INTERCEPTOR)),
                get(qualifier = named(DI_PAGINATION)),
                get(qualifier = named(DI_REDIRECT_HANDLER_INTERCEPTOR)),
                get(qualifier = named(DI_USER_AGENT)),
                get(qualifier = named(DI_MOBILE_HEADER)),
                get(qualifier = named(DI_CHUCKER)),
                get(qualifier = named(DI_CODE_204))
            ).buildClient()
        }

        single {
            // The server URL always comes from the DI_URL_DEV definition, and the client is
            // resolved by type without a qualifier.
            RetrofitBuilder(
                converterFactory = get(qualifier = named(DI_JSON)),
                serverUrl = get(qualifier = named(DI_URL_DEV)),
                client = get()
            ).build()
        }
    }
}
