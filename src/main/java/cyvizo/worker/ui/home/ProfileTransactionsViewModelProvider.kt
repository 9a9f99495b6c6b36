/*
 * Acts as a lazy factory for ProfileTransactionsViewModel: the class is itself a function
 * returning that type. Invoking it asks Koin for the view model tied to the given activity.
 */
package cyvizo.worker.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.viewmodel.profile.ProfileTransactionsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ProfileTransactionsViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (ParametersDefinition)?
) : () -> ProfileTransactionsViewModel {

    override fun invoke(): ProfileTransactionsViewModel {
        // Tying the view model to the activity's store keeps it alive across configuration changes
        // for as long as that store is.
        val viewModelStore = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

        // The qualifier and parameters pass through unchanged and may be null.
        return resolveViewModel(
            ProfileTransactionsViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
