/*
 * Resolves a UtilsViewModel from Koin whenever this function object is called. The result is bound
 * to the given activity's ViewModelStore and Koin scope.
 */
package cyvizo.worker.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.viewmodel.UtilsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class UtilsViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (ParametersDefinition)?
) : () -> UtilsViewModel {

    override fun invoke(): UtilsViewModel {
        val viewModelStore = activity.viewModelStore
        // A null producer falls back to the activity's default creation extras.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

        // No explicit key is passed, so the class and qualifier alone tell instances apart in the
        // store.
        return resolveViewModel(
            UtilsViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
