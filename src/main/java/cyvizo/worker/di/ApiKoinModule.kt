/*
 * Registers one Koin singleton, the ClientApi service created by Retrofit from the Retrofit
 * instance resolved in the graph.
 */
package cyvizo.worker.di

import cyvizo.worker.data.core.network.api.ClientApi
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 *
 * Module provides all api services
 *
 */
object ApiKoinModule {

    val module: Module get() {
        return module {
            single { get<Retrofit>().create(ClientApi::class.java) }
        }
    }
}
