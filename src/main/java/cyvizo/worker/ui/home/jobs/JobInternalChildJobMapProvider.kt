/*
 * Produces a JobMapViewModel when invoked. The owner lambda decides which ViewModelStore holds the
 * model, the creation extras are chosen through a fallback chain, and Koin resolves it from the
 * fragment's scope with the stored qualifier and parameters.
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
import cyvizo.worker.viewmodel.jobs.JobMapViewModel

class JobInternalChildJobMapProvider(
    private val receiver: Fragment,
    private val qualifier_: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras?)?,
    private val state_: ParametersDefinition?,
) : () -> JobMapViewModel {

  override fun invoke(): JobMapViewModel {
    // Calling the owner a single time keeps the store and the ComponentActivity check on the same
    // object; activity extras apply only then.
    val storeOwner = owner()
    val viewModelStore = storeOwner.viewModelStore
    // Falls back to the activity's creation extras, then to the fragment's own.
    val creationExtras = extras?.invoke()
        ?: (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras
        ?: receiver.defaultViewModelCreationExtras
    val scope = receiver.getKoinScope()
    // Because the key is null the default key is used, so the store hands back any JobMapViewModel
    // it already holds.
    return resolveViewModel(JobMapViewModel::class, viewModelStore, null, creationExtras, qualifier_, scope, state_)
  }
}
