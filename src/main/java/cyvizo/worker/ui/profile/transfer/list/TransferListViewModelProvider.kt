package cyvizo.worker.ui.profile.transfer.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import v1.g_2

class TransferListViewModelProvider(
    private val receiver: Fragment,
    private val qualifier: X7.a_2? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> Any?)? = null
) : () -> TransferListViewModel {

    override fun invoke(): TransferListViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Unlike the profile providers, the owner is never checked for ComponentActivity; without
        // an extras producer, the fragment's defaults are used.
        val extras = extrasProducer?.invoke()
            ?: receiver.defaultViewModelCreationExtras
        val scope = g_2.j(receiver)
        return c8.b_2.a(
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
