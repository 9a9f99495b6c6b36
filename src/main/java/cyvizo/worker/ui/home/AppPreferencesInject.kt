/*
 * Supplies AppPreferences on demand from the Koin scope of the given component, passing the
 * optional qualifier and parameters through, so the lookup happens only when the function is
 * invoked.
 */
package cyvizo.worker.ui.home

import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import cyvizo.worker.AppPreferences
import org.koin.core.qualifier.Qualifier

internal class AppPreferencesInject(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : () -> AppPreferences {

	override fun invoke(): AppPreferences = callbacks.getKoinScope().get(AppPreferences::class, qualifier, parameters)
}
