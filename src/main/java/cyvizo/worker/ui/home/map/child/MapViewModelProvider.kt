/*
 * Resolves MapViewModel with Koin into the store of the owner returned at call time; the store,
 * not this object, holds and reuses the instance.
 */
package cyvizo.worker.ui.home.map.child

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import cyvizo.worker.viewmodel.MapViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MapViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
): () -> MapViewModel {
    override fun invoke(): MapViewModel {
        val currentOwner = owner()
        val store = currentOwner.viewModelStore

        // A supplied extras producer takes precedence; only when it is null does the owner's type
        // decide between activity and fragment defaults.
        val defaultExtras: CreationExtras =
            extrasProducer?.invoke()
                ?: if (currentOwner is ComponentActivity) currentOwner.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras

        // The definition comes from the fragment's Koin scope, even when the store belongs to the
        // activity.
        val scope: org.koin.core.scope.Scope = fragment.getKoinScope()
        return resolveViewModel(
            MapViewModel::class,
            store,
            null,
            defaultExtras,
            qualifier,
            scope,
            parameters
        )
    }
}
