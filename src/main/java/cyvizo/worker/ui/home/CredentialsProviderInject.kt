package cyvizo.worker.ui.home

import android.content.ComponentCallbacks
import cyvizo.worker.data.core.network.protection.ICredentialsProvider
import component.ComponentScopeResolver
import qualifier.Qualifier

/**
 * Lazy provider. Each invoke resolves ICredentialsProvider again from the scope tied to the
 * callbacks, with nothing cached here.
 */
internal class CredentialsProviderInject(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: (() -> Any?)?
) : () -> ICredentialsProvider {

	override fun invoke(): ICredentialsProvider = ComponentScopeResolver.getScope(callbacks).get(ICredentialsProvider::class, qualifier, parameters)
}
