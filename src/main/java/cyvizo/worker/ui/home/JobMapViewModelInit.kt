/*
 * Each call asks Koin for the JobMapViewModel kept in this activity's ViewModelStore, creating it
 * from the activity's Koin scope only when the store does not already hold one.
 */
package cyvizo.worker.ui.home

import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.viewmodel.jobs.JobMapViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class JobMapViewModelInit(
	private val activity: ComponentActivity,
	private val qualifier: Qualifier?,
	private val extrasProducer: (() -> CreationExtras)?,
	private val parameters: ParametersDefinition?
) : () -> JobMapViewModel {

	override fun invoke(): JobMapViewModel {
		val vmStore = activity.viewModelStore
		// A null producer means the activity's default creation extras are used instead of custom
		// ones.
		val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
		// Definitions are looked up in the activity's Koin scope.
		val scope: Scope = activity.getKoinScope()
		return resolveViewModel(JobMapViewModel::class,
				vmStore, null, extras, qualifier, scope, parameters)
	}
}
