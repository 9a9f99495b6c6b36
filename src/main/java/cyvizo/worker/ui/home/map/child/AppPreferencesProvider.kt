/*
 * Gives AppPreferences on demand as a function object, resolving it from the component's Koin
 * scope on each call rather than at construction.
 */
package cyvizo.worker.ui.home.map.child

import android.content.ComponentCallbacks

import cyvizo.worker.AppPreferences

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppPreferencesProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :() -> AppPreferences {
    override fun invoke(): AppPreferences {
        // A null qualifier selects the unqualified definition.
        return component.getKoinScope().get<AppPreferences>(qualifier=qualifier, parameters = parameters)
    }
}
