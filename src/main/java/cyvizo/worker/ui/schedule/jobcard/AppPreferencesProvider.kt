package cyvizo.worker.ui.schedule.jobcard

import android.content.ComponentCallbacks
import cyvizo.worker.AppPreferences
import v1.g_2
import X7.a_2

internal class AppPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parametersProducer: Function0<Any?>?
) : Function0<AppPreferences> {
    override operator fun invoke(): AppPreferences {
        // Runs on every invoke, passing qualifier and parameters through unchanged; nothing is
        // cached here.
        return g_2.j(this.callbacks).a(
            AppPreferences::class,
            this.qualifier,
            this.parametersProducer
        )
    }
}
