/*
 * Obtains a BookmarksViewModel when invoked. The owner lambda picks the ViewModelStore, the
 * creation extras come from a fallback chain, and Koin resolves the model in the fragment's scope
 * with the stored qualifier and parameters.
 */
package cyvizo.worker.ui.home.jobs

import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.viewmodel.filter.BookmarksViewModel

class JobInternalChildBookmarksProvider(
    private val receiver: Fragment,
    private val qualifier_: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras?)?,
    private val state_: ParametersDefinition?,
) : () -> BookmarksViewModel {

  override fun invoke(): BookmarksViewModel {
    // The owner is called once, so that one owner supplies the store and is checked for being a
    // ComponentActivity; its extras are used only in that case.
    val storeOwner = owner()
    val viewModelStore = storeOwner.viewModelStore
    // Falls back to the activity's creation extras, then to the fragment's own.
    val creationExtras = extras?.invoke()
        ?: (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras
        ?: receiver.defaultViewModelCreationExtras
    val scope = receiver.getKoinScope()
    // With a null key the class's default key is used, so calls against the same store get the
    // instance already held there instead of a new one.
    return resolveViewModel(BookmarksViewModel::class, viewModelStore, null, creationExtras, qualifier_, scope, state_)
  }
}
