/*
 * Builds AppPreferences from androidContext(), which only works if Koin was started with an
 * Android context, and exposes it as the ICredentialsProvider.
 */
package cyvizo.worker.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import java.util.Date
import cyvizo.worker.AppPreferences
import cyvizo.worker.data.core.network.protection.ICredentialsProvider
import cyvizo.worker.domain.PreferencesCredentialsProvider

object PreferencesKoinModule {
    val module get() = module {
        single<AppPreferences> {
            AppPreferences(context = androidContext())
        }

        single<ICredentialsProvider>{
            PreferencesCredentialsProvider(get<AppPreferences>())
        }

        // As a single, the Date is created once, on first resolution, so every injection gets that
        // same timestamp rather than the current time.
        single { Date() }
    }
}
