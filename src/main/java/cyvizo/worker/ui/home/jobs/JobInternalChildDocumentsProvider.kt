/*
 * Supplies a DocumentsViewModel when invoked. It asks the owner lambda for the ViewModelStore,
 * picks creation extras by falling back step by step, and lets Koin resolve the model within the
 * fragment's scope using the stored qualifier and parameters.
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
import cyvizo.worker.viewmodel.jobs.DocumentsViewModel

class JobInternalChildDocumentsProvider(
    private val receiver: Fragment,
    private val qualifier_: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras?)?,
    private val state_: ParametersDefinition?,
) : () -> DocumentsViewModel {

  override fun invoke(): DocumentsViewModel {
    // The owner is invoked only once; that single owner gives the store, and its extras are taken
    // only when it is a ComponentActivity.
    val storeOwner = owner()
    val viewModelStore = storeOwner.viewModelStore
    // Falls back to the activity's creation extras, then to the fragment's own.
    val creationExtras = extras?.invoke()
        ?: (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras
        ?: receiver.defaultViewModelCreationExtras
    val scope = receiver.getKoinScope()
    // Passing a null key means the default key for the class, so repeated calls on one store
    // return the instance it already holds.
    return resolveViewModel(DocumentsViewModel::class, viewModelStore, null, creationExtras, qualifier_, scope, state_)
  }
}
