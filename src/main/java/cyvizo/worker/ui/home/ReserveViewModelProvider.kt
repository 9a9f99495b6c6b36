/*
 * Creates ReserveViewModel lazily for an activity by implementing a function type whose invoke
 * hands the lookup to Koin.
 */
package cyvizo.worker.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.viewmodel.jobs.ReserveViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ReserveViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (ParametersDefinition)?
) : () -> ReserveViewModel {

    override fun invoke(): ReserveViewModel {
        val viewModelStore = activity.viewModelStore
        // Extras come from the optional producer if one was given, otherwise from the activity's
        // defaults.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

        // The lookup uses the activity's own Koin scope, so definitions bound to that scope can be
        // resolved.
        return resolveViewModel(
            ReserveViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
