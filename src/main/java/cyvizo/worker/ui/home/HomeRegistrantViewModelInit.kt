package cyvizo.worker.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodel.ViewModelResolver
import component.ComponentScopeResolver
import qualifier.Qualifier
import scope.Scope

/**
 * Resolves HomeRegistrantViewModel against the activity's own viewModelStore and scope.
 */
internal class HomeRegistrantViewModelInit(
	private val activity: ComponentActivity,
	private val qualifier: Qualifier?,
	private val extrasProducer: (() -> CreationExtras)?,
	private val parameters: (() -> Any?)?
) : () -> HomeRegistrantViewModel {

	override fun invoke(): HomeRegistrantViewModel {
		val vmStore = activity.viewModelStore
		// Prefers extras from the producer, which is called on every invoke. Otherwise it falls
		// back to the activity defaults.
		val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
		val scope: Scope = ComponentScopeResolver.getScope(activity)
		return ViewModelResolver.resolveViewModel(HomeRegistrantViewModel::class,
				vmStore, null, extras, qualifier, scope, parameters)
	}
}
