/*
 * Fetches or creates the activity's HomeActivityViewModel through Koin when invoked, tying it to
 * the activity's ViewModelStore so the same instance outlives configuration changes.
 */
package cyvizo.worker.ui.home

import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class HomeActivityViewModelInit(
	private val activity: ComponentActivity,
	private val qualifier: Qualifier?,
	private val extrasProducer: (() -> CreationExtras)?,
	private val parameters: ParametersDefinition?
) : () -> HomeActivityViewModel {

	override fun invoke(): HomeActivityViewModel {
		val vmStore = activity.viewModelStore
		// A supplied extras producer takes precedence; without one, the activity's default
		// creation extras are used.
		val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
		// The activity's Koin scope is the scope whose definitions build the view model when the
		// store has none yet.
		val scope: Scope = activity.getKoinScope()
		return resolveViewModel(HomeActivityViewModel::class,
				vmStore, null, extras, qualifier, scope, parameters)
	}
}
