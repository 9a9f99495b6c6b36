/*
 * Resolves the ICredentialsProvider from the component's Koin scope each time it is invoked, using
 * the stored qualifier and parameters, so callers can defer the lookup until the provider is
 * needed.
 */
package cyvizo.worker.ui.home

import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import cyvizo.worker.data.core.network.protection.ICredentialsProvider
import org.koin.core.qualifier.Qualifier

internal class CredentialsProviderInject(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : () -> ICredentialsProvider {

	override fun invoke(): ICredentialsProvider = callbacks.getKoinScope().get(ICredentialsProvider::class, qualifier, parameters)
}
