/*
 * Supplies an OpenTelegramViewModel as a zero-argument function and resolves it through Koin each
 * time it is called.
 */
package cyvizo.worker.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.viewmodel.OpenTelegramViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class OpenTelegramViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (ParametersDefinition)?
) : () -> OpenTelegramViewModel {

    override fun invoke(): OpenTelegramViewModel {
        val viewModelStore = activity.viewModelStore
        // The producer runs on every invoke; when none was given, the activity's default creation
        // extras are used instead.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

        // The store belongs to the activity, so repeated calls for the same class and qualifier
        // get the instance already held there. The key argument stays null.
        return resolveViewModel(
            OpenTelegramViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
