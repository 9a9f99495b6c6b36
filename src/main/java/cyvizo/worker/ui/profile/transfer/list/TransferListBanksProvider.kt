/*
 * Resolves a BanksViewModel through Koin, held in the ViewModelStore of whatever owner the
 * producer returns. Callers that pass the same owner get the same instance, and the fragment only
 * supplies the Koin scope and the fallback extras.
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
import cyvizo.worker.ui.profile.payments.BanksViewModel

class TransferListBanksProvider(
    private val receiver: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: ParametersDefinition? = null
) : () -> BanksViewModel {

    override fun invoke(): BanksViewModel {
        // The owner is produced once and used for both the store and the activity check
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Extras are picked in order: the explicit producer, then the owner's defaults if it is a
        // ComponentActivity, else the fragment's defaults.
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: receiver.defaultViewModelCreationExtras
        // The scope is always the fragment's, even when the store belongs to the activity.
        val scope = receiver.getKoinScope()
        // The store keeps any instance it already holds, so only the first call creates one.
        return resolveViewModel(
            BanksViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
