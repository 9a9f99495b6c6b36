/*
 * Registers app-wide singletons in Koin: a mobile service checker, an update helper, a configured
 * Crashlytics instance and a crash logger, each built on first request.
 */
package cyvizo.worker.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import crash.CrashLogger
import cyvizo.worker.utils.AppUpdate
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.MobileServiceChecker
import cyvizo.worker.utils.update.IAppUpdate
import cyvizo.worker.utils.update.IMobileServiceChecker
import org.koin.core.module.Module
import org.koin.dsl.module

internal object ServicesKoinModule {
    /**
     * The custom getter builds a fresh Module on each read rather than caching one.
     */
    val module: Module get() = module {
        single<IMobileServiceChecker> { MobileServiceChecker() }
        single<IAppUpdate> { AppUpdate(get()) }
        single {
            // Crash reports are collected only in release builds
            FirebaseCrashlytics.getInstance().apply {
                setCrashlyticsCollectionEnabled(BuildTypeUtils.isReleaseBuild())
            }
        }
        single { CrashLogger() }
    }
}
