package cyvizo.worker.ui.profile.transfer.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.ui.profile.payments.banks.tkb.TalkBankViewModel
import v1.g_2

class TransferListTalkBankProvider(
    private val receiver: Fragment,
    private val qualifier: X7.a_2? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> Any?)? = null
) : () -> TalkBankViewModel {

    override fun invoke(): TalkBankViewModel {
        // The store, and so the instance's lifetime, belongs to whatever owner the producer
        // returns.
        val viewModelStore = ownerProducer().viewModelStore
        // No activity fallback here: a missing producer means the fragment's default extras.
        val extras = extrasProducer?.invoke()
            ?: receiver.defaultViewModelCreationExtras
        val scope = g_2.j(receiver)
        return c8.b_2.a(
            TalkBankViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
