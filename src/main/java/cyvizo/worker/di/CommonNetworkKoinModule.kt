/*
 * Declares shared network pieces as Koin singletons: nine OkHttp interceptors, each bound under
 * its own string qualifier, two Gson-related parsers, and the GlobalLogoutCatcher. The qualifiers
 * let several Interceptor bindings coexist, so consumers must ask for each one by the same name.
 * Each single is built on first resolution and then reused.
 */
package cyvizo.worker.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import cyvizo.worker.GlobalLogoutCatcher
import cyvizo.worker.data.core.network.MobileHeaderInterceptorBuilder
import cyvizo.worker.data.core.network.client.Code204Interceptor
import cyvizo.worker.data.core.network.client.ErrorHandlerInterceptorBuilder
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.core.network.client.UserAgentInterceptor
import cyvizo.worker.data.core.network.client.pagination.HeaderReplaceInterceptorBuilder
import cyvizo.worker.data.core.network.client.redirect.RedirectInterceptionBuilder
import cyvizo.worker.data.core.network.logging.HttpLoggerBuilder
import cyvizo.worker.data.core.network.parser.GsonBuilder
import cyvizo.worker.data.core.network.parser.GsonFactoryBuilder
import cyvizo.worker.data.core.network.protection.RequestSignInterceptor
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

object CommonNetworkKoinModule {
    /**
     * As a get() property, every read builds a new Module holding the same definitions.
     */
    val module: Module get() {
        return module {
            single<Interceptor>(StringQualifier("log")) {
                HttpLoggerBuilder().build()
            }
            single<Interceptor>(StringQualifier("err")) {
                // The three get() calls are resolved by type when this singleton is first
                // requested, and creation fails there if any of them is not declared.
                ErrorHandlerInterceptorBuilder(get(), get(), get()).build()
            }

            single<Interceptor>(StringQualifier("auth_i")) {
                RequestSignInterceptor(get())
            }

            single<Interceptor>(StringQualifier("paging")) {
                HeaderReplaceInterceptorBuilder(get()).build()
            }
            single<Interceptor>(StringQualifier("useragent")) {
                UserAgentInterceptor()
            }
            single<Interceptor>(StringQualifier("redirect_handler")) {
                RedirectInterceptionBuilder(get()).interceptor()
            }
            single<Interceptor>(StringQualifier("code_204")) {
                Code204Interceptor()
            }

            single<Interceptor>(StringQualifier("chucker")) {
                // Resolves the Context bound in Koin, and creation fails if none is bound.
                ChuckerInterceptor(get<Context>())
            }

            single<Interceptor>(StringQualifier("mobile_header")) {
                // The endpoint is read from UrlProvider once, when this singleton is first
                // created.
                MobileHeaderInterceptorBuilder.interceptor(UrlProvider.getTestServerEndpoint())
            }


            single {
                GsonBuilder().build()
            }

            single(StringQualifier("gson")) {
                GsonFactoryBuilder(get()).build()
            }

            /**
             * We declare GlobalLogoutCatcher as a singleton to create it only once.
             */
            single {
                // androidApplication() needs the Application registered when Koin starts, and the
                // second argument is resolved by type.
                GlobalLogoutCatcher(androidApplication(), get())
            }
        }
    }
}
