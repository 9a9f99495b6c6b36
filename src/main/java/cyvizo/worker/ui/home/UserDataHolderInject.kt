/*
 * Resolves the UserDataHolder from the component's Koin scope each time it is invoked, passing the
 * stored qualifier and parameters to the lookup.
 */
package cyvizo.worker.ui.home

import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import cyvizo.worker.UserDataHolder
import org.koin.core.qualifier.Qualifier

internal class UserDataHolderInject(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : () -> UserDataHolder {

	override fun invoke(): UserDataHolder = callbacks.getKoinScope().get(UserDataHolder::class, qualifier, parameters)
}
