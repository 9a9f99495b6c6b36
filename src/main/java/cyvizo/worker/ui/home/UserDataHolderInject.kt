package cyvizo.worker.ui.home

import android.content.ComponentCallbacks
import cyvizo.worker.UserDataHolder
import component.ComponentScopeResolver
import qualifier.Qualifier

/**
 * Each invoke resolves UserDataHolder again from the callbacks' scope, passing the qualifier and
 * parameters through unchanged.
 */
internal class UserDataHolderInject(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: (() -> Any?)?
) : () -> UserDataHolder {

	override fun invoke(): UserDataHolder = ComponentScopeResolver.getScope(callbacks).get(UserDataHolder::class, qualifier, parameters)
}
