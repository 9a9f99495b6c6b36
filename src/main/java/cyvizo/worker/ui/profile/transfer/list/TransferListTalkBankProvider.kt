/*
 * Resolves a TalkBankViewModel through Koin, kept in the ViewModelStore of the owner the producer
 * returns, with the fragment supplying the Koin scope. Unlike the activity-aware providers here,
 * it never checks whether the owner is a ComponentActivity.
 */
package cyvizo.worker.ui.profile.transfer.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.ui.profile.payments.banks.tkb.TalkBankViewModel

class TransferListTalkBankProvider(
    private val receiver: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: ParametersDefinition? = null
) : () -> TalkBankViewModel {

    override fun invoke(): TalkBankViewModel {
        // The owner producer runs on every invoke, and only its store is used.
        val viewModelStore = ownerProducer().viewModelStore
        // Without an explicit producer, the fragment's default extras are used, even when the
        // store belongs to the activity.
        val extras = extrasProducer?.invoke()
            ?: receiver.defaultViewModelCreationExtras
        val scope = receiver.getKoinScope()
        // A store that already holds the instance returns it, so later calls share it.
        return resolveViewModel(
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
