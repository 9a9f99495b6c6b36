/*
 * Returns the activity-scoped HomeRegistrantViewModel when called, resolving it through Koin
 * against the activity's ViewModelStore so repeated calls with the same qualifier share one
 * instance while the store lives.
 */
package cyvizo.worker.ui.home

import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class HomeRegistrantViewModelInit(
	private val activity: ComponentActivity,
	private val qualifier: Qualifier?,
	private val extrasProducer: (() -> CreationExtras)?,
	private val parameters: ParametersDefinition?
) : () -> HomeRegistrantViewModel {

	override fun invoke(): HomeRegistrantViewModel {
		val vmStore = activity.viewModelStore
		// Extras come from the producer when one is given, falling back to the activity's
		// defaults.
		val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
		val scope: Scope = activity.getKoinScope()
		return resolveViewModel(HomeRegistrantViewModel::class,
				vmStore, null, extras, qualifier, scope, parameters)
	}
}
