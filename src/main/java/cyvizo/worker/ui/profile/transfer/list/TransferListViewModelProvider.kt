/*
 * Resolves the TransferListViewModel through Koin into the ViewModelStore of the owner the
 * producer returns, using the fragment's Koin scope.
 */
package cyvizo.worker.ui.profile.transfer.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TransferListViewModelProvider(
    private val receiver: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: ParametersDefinition? = null
) : () -> TransferListViewModel {

    override fun invoke(): TransferListViewModel {
        // The producer is called on each invoke; its store decides which instance is shared.
        val viewModelStore = ownerProducer().viewModelStore
        // No ComponentActivity check here: without an explicit producer, the fragment's defaults
        // are always used.
        val extras = extrasProducer?.invoke()
            ?: receiver.defaultViewModelCreationExtras
        val scope = receiver.getKoinScope()
        // The store returns an instance it already holds, so only the first call creates one.
        return resolveViewModel(
            TransferListViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
