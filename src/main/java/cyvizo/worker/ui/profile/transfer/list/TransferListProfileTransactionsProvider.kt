/*
 * Resolves a ProfileTransactionsViewModel through Koin, stored in the ViewModelStore of the owner
 * the producer returns, so every caller passing that owner gets one shared instance. The fragment
 * supplies only the Koin scope and the final fallback for the creation extras.
 */
package cyvizo.worker.ui.profile.transfer.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.viewmodel.profile.ProfileTransactionsViewModel

class TransferListProfileTransactionsProvider(
    private val receiver: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: ParametersDefinition? = null
) : () -> ProfileTransactionsViewModel {

    override fun invoke(): ProfileTransactionsViewModel {
        // The owner is produced once and used for both the store and the activity check
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Order of choice: the explicit producer, then a ComponentActivity owner's defaults, then
        // the fragment's own defaults.
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: receiver.defaultViewModelCreationExtras
        // The Koin scope stays the fragment's regardless of which owner holds the store.
        val scope = receiver.getKoinScope()
        // If the store already holds an instance it is returned, so only the first call builds
        // one.
        return resolveViewModel(
            ProfileTransactionsViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
