/*
 * Resolves a ProfileViewModel through Koin, held in the ViewModelStore of whatever owner the
 * producer returns, so callers that share the owner share the instance. The fragment only provides
 * the Koin scope and the last fallback for creation extras.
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
import cyvizo.worker.viewmodel.profile.ProfileViewModel

class TransferListProfileProvider(
    private val receiver: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: ParametersDefinition? = null
) : () -> ProfileViewModel {

    override fun invoke(): ProfileViewModel {
        // The owner is produced once and used for both the store and the activity check
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // The explicit producer wins; otherwise a ComponentActivity owner supplies its default
        // extras, and any other owner falls back to the fragment's.
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: receiver.defaultViewModelCreationExtras
        // The scope comes from the fragment even when the store is the activity's.
        val scope = receiver.getKoinScope()
        // An existing instance in the store is returned as is.
        return resolveViewModel(
            ProfileViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
