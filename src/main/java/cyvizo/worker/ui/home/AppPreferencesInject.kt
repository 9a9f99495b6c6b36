package cyvizo.worker.ui.home

import android.content.ComponentCallbacks
import cyvizo.worker.AppPreferences
import component.ComponentScopeResolver
import qualifier.Qualifier

/**
 * Each invoke resolves AppPreferences again from the callbacks' scope, passing the qualifier and
 * parameters through unchanged.
 */
internal class AppPreferencesInject(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: (() -> Any?)?
) : () -> AppPreferences {

	override fun invoke(): AppPreferences = ComponentScopeResolver.getScope(callbacks).get(AppPreferences::class, qualifier, parameters)
}
