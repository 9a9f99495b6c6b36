/*
 * Supplies AppPreferences on each call by looking it up in the Koin scope of the given
 * ComponentCallbacks, passing along the stored qualifier and parameters.
 */
package cyvizo.worker.ui.home.map

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import cyvizo.worker.AppPreferences

class HomeFragmentAppPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : kotlin.jvm.functions.Function0<cyvizo.worker.AppPreferences> {
    override fun invoke(): AppPreferences = callbacks.getKoinScope()
        .get(AppPreferences::class, qualifier, parameters)
}
