package cyvizo.worker.ui.profile.transfer.list

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import v1.g_2

class TransferListProfileProvider(
    private val receiver: Fragment,
    private val qualifier: X7.a_2? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> Any?)? = null
) : () -> ProfileViewModel {

    override fun invoke(): ProfileViewModel {
        // The owner is produced once and used for both the store and the activity check
        val owner = ownerProducer()
        // The instance is kept in the owner's store, so its lifetime follows whatever owner the
        // producer returns.
        val viewModelStore = owner.viewModelStore
        // A supplied extras producer wins; otherwise an activity owner's defaults are preferred
        // over the fragment's own defaults.
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: receiver.defaultViewModelCreationExtras
        val scope = g_2.j(receiver)
        return c8.b_2.a(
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
