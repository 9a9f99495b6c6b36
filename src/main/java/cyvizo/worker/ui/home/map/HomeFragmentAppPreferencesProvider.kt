package cyvizo.worker.ui.home.map

import android.content.ComponentCallbacks
import cyvizo.worker.AppPreferences
import v1.g_2

/**
 * Resolves AppPreferences on every invoke, passing the qualifier and parameters through unchanged.
 */
class HomeFragmentAppPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: X7.a_2?,
    private val parameters: (() -> Any?)?
) : kotlin.jvm.functions.Function0<cyvizo.worker.AppPreferences> {
    override fun invoke(): AppPreferences = g_2.j(callbacks)
        .a(AppPreferences::class, qualifier, parameters)
}
