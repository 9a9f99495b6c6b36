/*
 * Registers the test server endpoint as a singleton qualified "dev"; consumers must request it
 * with named("dev").
 */
package cyvizo.worker.di

import cyvizo.worker.data.core.network.client.UrlProvider
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object UrlKoinModule {
    val module: Module get() = module {
        single(named("dev")) { UrlProvider.getTestServerEndpoint() }
    }
}
