/*
 * Resolves JobMapViewModel through Koin into the store of a call-time owner; calls that reach the
 * same store get the stored instance back.
 */
package cyvizo.worker.ui.home.map.child

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import cyvizo.worker.viewmodel.jobs.JobMapViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class JobMapViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> JobMapViewModel{

    override fun invoke(): JobMapViewModel {
        val currentOwner = owner()
        val store = currentOwner.viewModelStore

        // Example: with no producer and the owner returning the host activity, the activity's
        // default extras are used; with the fragment as owner, the fragment's.
        val defaultExtras: CreationExtras =
            extrasProducer?.invoke()
                ?: if (currentOwner is ComponentActivity) currentOwner.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras

        // The fragment's Koin scope supplies the definition whichever store is used.
        val scope: org.koin.core.scope.Scope = fragment.getKoinScope()
        return resolveViewModel(
            JobMapViewModel::class,
            store,
            null,
            defaultExtras,
            qualifier,
            scope,
            parameters
        )
    }

}
