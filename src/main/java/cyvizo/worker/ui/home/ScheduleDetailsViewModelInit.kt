package cyvizo.worker.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodel.ViewModelResolver
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsViewModel
import component.ComponentScopeResolver
import qualifier.Qualifier
import scope.Scope

/**
 * Resolves ScheduleDetailsViewModel against the activity's viewModelStore, so it is tied to the
 * activity's store rather than a fragment's.
 */
internal class ScheduleDetailsViewModelInit(
	private val activity: ComponentActivity,
	private val qualifier: Qualifier?,
	private val extrasProducer: (() -> CreationExtras)?,
	private val parameters: (() -> Any?)?
) : () -> ScheduleDetailsViewModel {

	override fun invoke(): ScheduleDetailsViewModel {
		val vmStore = activity.viewModelStore
		// The producer's extras win when a producer is given. Otherwise the activity's default
		// creation extras apply.
		val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
		val scope: Scope = ComponentScopeResolver.getScope(activity)
		return ViewModelResolver.resolveViewModel(ScheduleDetailsViewModel::class,
				vmStore, null, extras, qualifier, scope, parameters)
	}
}
