package cyvizo.worker.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodel.ViewModelResolver
import component.ComponentScopeResolver
import qualifier.Qualifier
import scope.Scope

/**
 * Resolves HomeActivityViewModel against the activity's own viewModelStore and scope.
 */
internal class HomeActivityViewModelInit(
	private val activity: ComponentActivity,
	private val qualifier: Qualifier?,
	private val extrasProducer: (() -> CreationExtras)?,
	private val parameters: (() -> Any?)?
) : () -> HomeActivityViewModel {

	override fun invoke(): HomeActivityViewModel {
		val vmStore = activity.viewModelStore
		// The producer, when given, is called on every invoke. Otherwise the activity's default
		// creation extras are used.
		val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
		val scope: Scope = ComponentScopeResolver.getScope(activity)
		return ViewModelResolver.resolveViewModel(HomeActivityViewModel::class,
				vmStore, null, extras, qualifier, scope, parameters)
	}
}
