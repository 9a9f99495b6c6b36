package contentreading

import cyvizo.shared.analytics.AmplitudeAnalytics
import cyvizo.shared.analytics.Analytics
import cyvizo.shared.data.DataStore2
import cyvizo.shared.data.PreferencesEventStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module of the shared analytics part, loaded last by TheApplication: the event store and
 * the Amplitude client that AnalyticsTracker resolves from the root scope (nothing else binds
 * them).
 */
object ContentReadingModule {
    val module: Module get() = module {
        single<DataStore2> { PreferencesEventStore(androidContext()) }
        single<Analytics> { AmplitudeAnalytics(androidContext()) }
    }
}
