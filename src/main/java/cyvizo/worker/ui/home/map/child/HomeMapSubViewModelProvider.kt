/*
 * Resolves HomeMapSubViewModel via Koin into the store of the owner the lambda returns, so calls
 * reaching one store share one instance.
 */
package cyvizo.worker.ui.home.map.child

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeMapSubViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HomeMapSubViewModel {
    override fun invoke(): HomeMapSubViewModel {
        val currentOwner = owner()
        val store = currentOwner.viewModelStore

        // Unlike the activity-aware providers here, the default extras always come from the
        // fragment, even when the owner is the host activity.
        val defaultExtras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        // Definitions come from the fragment's Koin scope, not the owner's.
        val scope: org.koin.core.scope.Scope = fragment.getKoinScope()
        return resolveViewModel(
            HomeMapSubViewModel::class,
            store,
            null,
            defaultExtras,
            qualifier,
            scope,
            parameters
        )
    }
}
