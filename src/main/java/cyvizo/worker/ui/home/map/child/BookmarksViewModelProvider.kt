/*
 * Resolves BookmarksViewModel through Koin into the store of an owner chosen at call time, so
 * repeated calls against one store get back the instance already held there.
 */
package cyvizo.worker.ui.home.map.child

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import cyvizo.worker.viewmodel.filter.BookmarksViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BookmarksViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) :() -> BookmarksViewModel {
    override fun invoke(): BookmarksViewModel {
        // The owner lambda runs on every invoke, so the target store is read fresh each time.
        val currentOwner = owner()
        val store = currentOwner.viewModelStore

        // Caller extras win; otherwise an activity owner supplies its own defaults, and any other
        // owner falls back to the fragment's.
        val defaultExtras: CreationExtras =
            extrasProducer?.invoke()
                ?: if (currentOwner is ComponentActivity) currentOwner.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras

        val scope: org.koin.core.scope.Scope = fragment.getKoinScope()
        return resolveViewModel(
            BookmarksViewModel::class,
            store,
            null,
            defaultExtras,
            qualifier,
            scope,
            parameters
        )
    }
}
